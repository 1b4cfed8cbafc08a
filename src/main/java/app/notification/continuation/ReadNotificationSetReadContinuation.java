/*
 * Continuation for ReadNotificationUseCase.setReadItem_gIAlu_s. It stores the resumed value in
 * result, sets the top bit of label and calls setReadItem_gIAlu_s with itself as the continuation.
 * A suspension marker is returned bare so the caller also suspends, and a finished value is
 * wrapped in a kotlin.Result.
 */
package app.notification.continuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;

/**
 * 継続コルーチン：[ReadNotificationUseCase]`.`[setReadItem]
 */
public final class ReadNotificationSetReadContinuation extends ContinuationImpl {

    public final ReadNotificationUseCase readNotificationUseCase;

    /** 再開時に渡された値 */
    public Object result;

    public ReadNotificationSetReadContinuation(
             ReadNotificationUseCase readNotificationUseCase,
             Continuation<Object> continuation
    ) {
        // The library resumes continuation with the outcome if setReadItem_gIAlu_s suspends.
        super(continuation);
        this.readNotificationUseCase = readNotificationUseCase;
    }

    /**
     * [ReadNotificationUseCase]`.`[setReadItem] を呼び出し、戻り値を [Result] に包んで返す。
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;
        final Object invoke = this.readNotificationUseCase.setReadItem_gIAlu_s(null, this);
        // Identity check against the library's single marker object.
        if(invoke == CoroutineSingletons.COROUTINE_SUSPENDED){
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return new Result(invoke);
    }

    // 再開ポイント
    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0` は [invokeSuspend] 呼び出し開始前を示す（初期値は `0`）。 */
    public int label;

}
