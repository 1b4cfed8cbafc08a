/*
 * Continuation for YLCouponDetailRemoteDataSource.useCoupon_gIAlu_s: it records the resumed value,
 * sets the sign bit of label and calls that method with itself. A returned value other than the
 * suspension marker comes back boxed in a kotlin.Result; the marker itself is returned unboxed.
 */
package app.coupon.continuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.coupon.data.YLCouponDetailRemoteDataSource;

/**
 * 継続コルーチン：[YLCouponDetailRemoteDataSource.useCoupon]
 */
public final class CouponDetailRemoteUseCouponContinuation extends ContinuationImpl {

    // パラメータ

    public final YLCouponDetailRemoteDataSource remoteDataSource;

    public CouponDetailRemoteUseCouponContinuation(
            YLCouponDetailRemoteDataSource remoteDataSource,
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
        // After this, OR-ing label with Integer.MIN_VALUE turns 0 into -2147483648 and 5 into
        // -2147483643, leaving the low bits intact.
        this.result = result;

        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;

        // 中断しなかった場合は戻り値を Result に包んで返す
        final Object invoke = remoteDataSource.useCoupon_gIAlu_s(null, this);
        if (invoke != CoroutineSingletons.COROUTINE_SUSPENDED) return new Result(invoke);

        // コルーチンの実行・制御が呼び出し元へ戻る
        return invoke;
    }


}
