/*
 * Continuation for YLCouponDetailRepository.reloadData_0E7RQCE. It stores the resumed value, sets
 * the sign bit of label and calls reloadData_0E7RQCE with itself as the continuation. It returns
 * either the suspension marker as is or the finished value boxed in a kotlin.Result.
 */
package app.coupon.continuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;

/**
 * 継続コルーチン: [YLCouponDetailRepository.reloadData]
 */
public final class CouponDetailRepositoryReloadContinuation extends ContinuationImpl {

    /** リポジトリクラス */
    public final YLCouponDetailRepository repository;

    /** 再開時に渡された値 */
    public Object result;

    public CouponDetailRepositoryReloadContinuation(
          YLCouponDetailRepository repository,
          Continuation<Object> continuation
    ) {
        // continuation is the caller's continuation, which the library resumes with this call's
        // outcome after a suspension.
        super(continuation);
        this.repository = repository;
    }

    /**
     * [YLCouponDetailRepository.reloadData] を呼び出し、戻り値を [Result] に包んで返す。
     */
    @Override
    public final Object invokeSuspend(Object result)  {
        this.result = result;
        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;
        final Object invoke = repository.reloadData_0E7RQCE(null, null, this);
        if(invoke == CoroutineSingletons.COROUTINE_SUSPENDED){
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // Reached only when reloadData_0E7RQCE finished without suspending.
        return new Result(invoke);
    }

    // 再開ポイント
    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0` は [invokeSuspend] 呼び出し開始前を示す（初期値は `0`）。 */
    public int label;

}
