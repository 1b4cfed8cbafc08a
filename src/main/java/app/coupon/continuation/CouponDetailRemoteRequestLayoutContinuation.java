/*
 * Continuation for a call to YLCouponDetailRemoteDataSource.requestLayout_0E7RQCE. invokeSuspend
 * stores the resumed value, sets the sign bit of label and passes this object to that method. A
 * suspension marker goes back unchanged, while a finished value is boxed in a kotlin.Result.
 */
package app.coupon.continuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.coupon.data.YLCouponDetailRemoteDataSource;

/**
 *継続コルーチン: [YLCouponDetailRemoteDataSource.requestLayout]
 */
public final class CouponDetailRemoteRequestLayoutContinuation extends ContinuationImpl {

    public final YLCouponDetailRemoteDataSource remoteDataSource;

    public String savedArgument;

    /** 再開時に渡された値 */
    public Object result;

    public CouponDetailRemoteRequestLayoutContinuation(
            YLCouponDetailRemoteDataSource repository,
            Continuation<Object> continuation
    ) {
        super(continuation);
        remoteDataSource = repository;
    }

    /**
     * [YLCouponDetailRemoteDataSource.requestLayout] を呼び出し、戻り値を [Result] に包んで返す。
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before label is marked; the OR below sets only bit 31, so label 0 becomes
        // -2147483648, and a second OR leaves it there.
        this.result = result;
        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;
        final Object invoke = remoteDataSource.requestLayout_0E7RQCE(null, null, this);
        if(invoke == CoroutineSingletons.COROUTINE_SUSPENDED){
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return new Result(invoke);
    }

    // 再開ポイント
    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0` は [invokeSuspend] 呼び出し開始前を示す（初期値は `0`）。 */
    public int label;

}
