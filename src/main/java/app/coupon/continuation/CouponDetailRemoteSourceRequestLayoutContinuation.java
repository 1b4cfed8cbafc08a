/*
 * Continuation for YLCouponRemoteDataSource.requestLayout that stores the resumed value, sets the
 * sign bit of label and calls requestLayout with itself. Unlike most continuations beside it, it
 * boxes nothing: both the suspension marker and a finished value reach the caller as requestLayout
 * returned them.
 */
package app.coupon.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.coupon.data.YLCouponRemoteDataSource;

/**
 * 継続コルーチン：[YLCouponRemoteDataSource.requestLayout]
 */
public final class CouponDetailRemoteSourceRequestLayoutContinuation extends ContinuationImpl {

    public CouponDetailRemoteSourceRequestLayoutContinuation(
            YLCouponRemoteDataSource remoteDataSource,
            Continuation<Object> completion
    ) {
        // completion is the caller's continuation, which the library resumes with the outcome if
        // requestLayout suspends.
        super(completion);
        this.remoteDataSource = remoteDataSource;
    }

    /** remote data source */
    public final YLCouponRemoteDataSource remoteDataSource;

    /** 再開時に渡された値 */
    public Object result;

    // 再開ポイント

    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0`は[invokeSuspend]呼び出し開始前を示す（初期値は`0`） */
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;

        // 戻り値（COROUTINE_SUSPENDED を含む）をそのまま返す
        return remoteDataSource.requestLayout(null, null, this);
    }

}
