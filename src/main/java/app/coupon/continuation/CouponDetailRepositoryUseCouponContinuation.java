/*
 * Continuation for YLCouponDetailRepository.useCoupon_gIAlu_s: it saves the resumed value, sets
 * the top bit of label and calls the repository with itself.
 */
package app.coupon.continuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;

/**
 * 継続コルーチン：[YLCouponDetailRepository.useCoupon]
 */
public final class CouponDetailRepositoryUseCouponContinuation extends ContinuationImpl {

    // パラメータ

    public final YLCouponDetailRepository repository;

    /** 再開時に渡された値 */
    public Object result;

    public CouponDetailRepositoryUseCouponContinuation(
            YLCouponDetailRepository repository,
            Continuation<Object> completion
    ) {
        super(completion);
        this.repository = repository;
    }

    // 再開ポイント

    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0`は[invokeSuspend]呼び出し開始前を示す（初期値は`0`） */
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;

        // If the call completes at once, its value is boxed in a kotlin.Result; if it suspends,
        // the marker goes back unboxed.
        final Object invoke = repository.useCoupon_gIAlu_s(null, this);
        // 中断しなかった場合は戻り値を Result に包んで返す
        if (invoke != CoroutineSingletons.COROUTINE_SUSPENDED) return new Result(invoke);

        // Returning the marker hands control back up; the work then finishes later through this
        // continuation.
        return invoke;
    }

}
