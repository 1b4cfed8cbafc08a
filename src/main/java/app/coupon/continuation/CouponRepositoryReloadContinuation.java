/*
 * Continuation for YLCouponRepository.reloadData_0E7RQCE. invokeSuspend stores the resumed value,
 * sets the sign bit of label and then calls the repository with itself. A suspension marker is
 * passed up unchanged, and any other return value is boxed in a kotlin.Result.
 */
package app.coupon.continuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.coupon.data.YLCouponRepository;

/**
 * 継続コルーチン: [YLCouponRepository.reloadData]
 */
public final class CouponRepositoryReloadContinuation extends ContinuationImpl {

    public final YLCouponRepository repository;

    /** 再開時に渡された値 */
    public Object result;

    public CouponRepositoryReloadContinuation(
           YLCouponRepository repository,
           Continuation<Object> continuation
    ) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * [YLCouponRepository.reloadData] を呼び出し、戻り値を [Result] に包んで返す。
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // The OR after this turns a label of 0 into -2147483648 and leaves its low 31 bits
        // untouched.
        this.result = result;
        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;
        final Object invoke =  repository.reloadData_0E7RQCE(null, null, this);
        // Identity comparison with the library's shared marker object.
        if(invoke == CoroutineSingletons.COROUTINE_SUSPENDED){
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return new Result(invoke);
    }

    // 再開ポイント
    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0` は [invokeSuspend] 呼び出し開始前を示す（初期値は `0`）。 */
    public int label;

}
