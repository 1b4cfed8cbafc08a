/*
 * Continuation for YLCouponDetailRepository.getCoupon_gIAlu_s. invokeSuspend keeps the resumed
 * value, marks label and calls the repository with itself. If the call suspends, the marker is
 * passed up so the caller suspends too; otherwise the value comes back as a kotlin.Result.
 */
package app.coupon.continuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;

/**
 * 継続コルーチン：[YLCouponDetailRepository.getCoupon]
 */
public final class CouponDetailRepositoryGetCouponContinuation extends ContinuationImpl {

    public final YLCouponDetailRepository repository;

    /** 再開時に渡された値 */
    public Object result;

    public CouponDetailRepositoryGetCouponContinuation(
       YLCouponDetailRepository repository,
       Continuation<Object> continuation
    ) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * [YLCouponDetailRepository.getCoupon] を呼び出し、戻り値を [Result] に包んで返す。
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;
        final Object invoke = repository.getCoupon_gIAlu_s(null, this);
        // Reference comparison with the library's single marker object; any other object, null
        // included, counts as a finished value.
        if(invoke == CoroutineSingletons.COROUTINE_SUSPENDED){
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return new Result(invoke);
    }

    // 再開ポイント
    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0` は [invokeSuspend] 呼び出し開始前を示す（初期値は `0`）。 */
    public int label;

}
