/*
 * Continuation for YLCouponRepository.useCoupon_gIAlu_s. Each invokeSuspend call saves the resumed
 * value, sets the top bit of label and calls the repository with itself as the continuation. It
 * gives back either the suspension marker untouched or the finished value in a kotlin.Result.
 */
package app.coupon.continuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.coupon.data.YLCouponRepository;

/**
 * 継続コルーチン: [YLCouponRepository.useCoupon]
 */
public final class CouponRepositoryUseCouponContinuation extends ContinuationImpl {

    public final YLCouponRepository repository; // リポジトリクラス（参照のみ）

    /** 再開時に渡された値 */
    public Object result;

    public CouponRepositoryUseCouponContinuation(
           YLCouponRepository repository,
           Continuation<Object> continuation
    ) {
        // The library resumes continuation with this call's outcome if useCoupon_gIAlu_s suspends.
        super(continuation);
        this.repository = repository;
    }

    /**
     * [YLCouponRepository.useCoupon] を呼び出し、戻り値を [Result] に包んで返す。
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;
        final Object invoke = repository.useCoupon_gIAlu_s(null, this);
        if(invoke == CoroutineSingletons.COROUTINE_SUSPENDED){
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // A null return also lands here and is boxed as it is.
        return new Result(invoke);
    }

    // 再開ポイント
    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0` は [invokeSuspend] 呼び出し開始前を示す（初期値は `0`）。 */
    public int label;

}
