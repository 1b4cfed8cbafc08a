/*
 * Builds a coupon from a coupon-detail feed as a two-argument suspend lambda that holds the feed
 * and the repository. invoke makes a fresh copy through create and then runs invokeSuspend with
 * Unit, which checks the feed's id and updated date before passing both to the repository's coupon
 * builder.
 */
package app.coupon.continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Date;

import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON;

/**
 * 継続コルーチン：フィードからクーポンを生成する
 */
public final class CouponDetailFeedBuildContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // パラメータ

    public final YLCouponDetailJSON.Feed feed;
    public final YLCouponDetailRepository repository;

    public CouponDetailFeedBuildContinuation(
            YLCouponDetailJSON.Feed feed,
            YLCouponDetailRepository repository,
            Continuation<Object> completion
    ) {
        // Arity 2 matches the two parameters of invoke.
        super(2, completion);
        this.feed = feed;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation){
        // The value argument is ignored; only feed and repository carry over to the new instance.
        return new CouponDetailFeedBuildContinuation(feed, repository, (Continuation) continuation);
    }
    /** 呼び出しを無条件に転送 */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CouponDetailFeedBuildContinuation)
                create(p1, (Continuation) p2)
        ).invokeSuspend(Unit.INSTANCE);
    }

    /** id が空または updated が null の場合は失敗を返す */
    @Override
    public final Object invokeSuspend(Object p1) {
        Object result = p1;
        // With Unit from invoke this passes; it throws only for a failed Result.
        ResultKt.throwOnFailure(result);

        // A null id makes the length() call below throw a NullPointerException before updated is
        // checked.
        final String feedId = feed.id;
        final Date updated = feed.updated;

        // Both conditions must hold. An empty id or a null updated throws a NullPointerException,
        // which the repository returns as a failed Result (Java cannot make a kotlin.Result).
        if(feedId.length() != 0 && (updated != null)) {
            result = repository.couponBuilder.buildCoupon(feed, updated);
        }
        else throw new NullPointerException("feed.id または feed.updated が null");
        return result;
    }

}
