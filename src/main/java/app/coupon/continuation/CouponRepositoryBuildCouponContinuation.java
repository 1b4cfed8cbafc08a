/*
 * Builds a coupon from a coupon entry and a date as a two-argument suspend lambda that holds the
 * repository, the entry and the date. invoke copies it through create onto the given continuation
 * and runs invokeSuspend with Unit. invokeSuspend clears the repository's couponBuilder and then
 * asks it to build the coupon.
 */
package app.coupon.continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Date;

import li.yapp.sdk.features.coupon.data.YLCouponRepository;
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON;

/**
 * 継続コルーチン：エントリからクーポンを生成する
 */
public final class CouponRepositoryBuildCouponContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /** リポジトリクラス */
    public final YLCouponRepository repository;
    /** entry */
    public final YLCouponJSON.Entry entry;
    /** date */
    public final Date date;

    public CouponRepositoryBuildCouponContinuation(
         YLCouponRepository repository,
         YLCouponJSON.Entry entry,
         Date date,
         Continuation<Object> completion
    ) {
        // Arity 2 matches the two parameters of invoke.
        super(2, completion);
        this.repository = repository;
        this.entry = entry;
        this.date = date;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // Ignores value and carries the repository, entry and date over.
        return new CouponRepositoryBuildCouponContinuation(
                repository, entry, date, (Continuation) continuation);
    }

    /** 呼び出しを無条件に転送 */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CouponRepositoryBuildCouponContinuation)
                create(p1, (Continuation) p2)
        ).invokeSuspend(Unit.INSTANCE);
    }

    /** 既存のデータを消去してからクーポンを生成する */
    @Override
    public final Object invokeSuspend(Object p1) {
        Object result = p1;
        ResultKt.throwOnFailure(result);

        // clear() runs on the shared builder before buildCoupon on every run; the two calls must
        // stay in this order for the build to start from a cleared builder.
        repository.couponBuilder.clear();
        result = repository.couponBuilder.buildCoupon(entry, date);
        return result;
    }

}
