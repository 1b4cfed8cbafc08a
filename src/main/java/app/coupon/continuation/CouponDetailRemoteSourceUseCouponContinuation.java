/*
 * Continuation for YLCouponRemoteDataSource.useCoupon_gIAlu_s. invokeSuspend saves the resumed
 * value in result, sets the sign bit of label and calls the method with itself. Any return value
 * other than the suspension marker is boxed in a kotlin.Result.
 */
package app.coupon.continuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.coupon.data.YLCouponRemoteDataSource;

public final class CouponDetailRemoteSourceUseCouponContinuation extends ContinuationImpl {

    // パラメータ

    public final YLCouponRemoteDataSource remoteDataSource;

    public CouponDetailRemoteSourceUseCouponContinuation(
            YLCouponRemoteDataSource remoteDataSource,
            Continuation<Object> completion
    ) {
        super(completion);
        this.remoteDataSource = remoteDataSource;
    }

    // 再開ポイント

    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0`は[invokeSuspend]呼び出し開始前を示す（初期値は`0`） */
    public int label;


    public String couponId;

    /** 再開時に渡された値 */
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        // Set before the call, so the value is on this object while useCoupon_gIAlu_s runs.
        this.result = result;

        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;

        // 中断しなかった場合は戻り値を Result に包んで返す
        final Object invoke = remoteDataSource.useCoupon_gIAlu_s(null, this);
        // The marker is compared by identity and left bare, so the caller can recognise a
        // suspension the same way.
        if(invoke != CoroutineSingletons.COROUTINE_SUSPENDED) return new Result(invoke);

        // コルーチンの実行・制御が呼び出し元へ戻る
        return invoke;
    }

}
