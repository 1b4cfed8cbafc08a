/*
 * Continuation for ReadNotificationUseCase.isReadItem_gIAlu_s. invokeSuspend saves the resumed
 * value, marks label with its sign bit and calls the use case with itself. When the call suspends,
 * the marker goes back untouched; otherwise its value is boxed in a kotlin.Result.
 */
package app.notification.continuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;

/**
 * 継続コルーチン: [ReadNotificationUseCase]`.`[isReadItem]
 * */
public final class ReadNotificationIsReadContinuation extends ContinuationImpl{

    public final ReadNotificationUseCase readNotificationUseCase;

    /** 再開時に渡された値 */
    public Object result;

    public ReadNotificationIsReadContinuation(
            ReadNotificationUseCase useCase,
            Continuation<Object> continuation
    ){
        super(continuation);
        this.readNotificationUseCase = useCase;
    }

    /**
     * [ReadNotificationUseCase]`.`[isReadItem] を呼び出し、戻り値を [Result] に包んで返す。
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // The OR below maps label 0 to -2147483648 and leaves the low bits as they were.
        this.result = result;
        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;
        final Object invoke = this.readNotificationUseCase.isReadItem_gIAlu_s(null, this);
        if(invoke == CoroutineSingletons.COROUTINE_SUSPENDED){
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // Reached only when isReadItem_gIAlu_s completed without suspending.
        return new Result(invoke);
    }

    // 再開ポイント
    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0` は [invokeSuspend] 呼び出し開始前を示す（初期値は `0`）。 */
    public int label;

}
