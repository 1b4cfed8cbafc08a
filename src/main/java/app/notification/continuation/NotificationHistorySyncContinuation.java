/*
 * Continuation for NotificationHistoryUseCase.sync_IoAF18A. It records the resumed value, sets the
 * sign bit of label and calls sync_IoAF18A with itself. It returns either the suspension marker
 * unchanged or the completed value boxed in a kotlin.Result.
 */
package app.notification.continuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;

/**
 * 継続コルーチン: [NotificationHistoryUseCase]`.`[sync]
 * */
public final class NotificationHistorySyncContinuation extends ContinuationImpl {

    public final NotificationHistoryUseCase notificationHistoryUseCase;

    /** 再開時に渡された値 */
    public Object result;

    public NotificationHistorySyncContinuation(
            NotificationHistoryUseCase useCase,
            Continuation<Object> continuation
    ){
        // continuation is the caller's continuation, which the library resumes with this call's
        // outcome after a suspension.
        super(continuation);
        this.notificationHistoryUseCase = useCase;
    }

    /**
     * [NotificationHistoryUseCase]`.`[sync] を呼び出し、戻り値を [Result] に包んで返す。
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;
        // Unlike the other use-case calls here, this one takes the continuation as its only
        // argument.
        final Object invoke = this.notificationHistoryUseCase.sync_IoAF18A(this);
        if(invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return new Result(invoke);
    }

    // 再開ポイント
    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0` は [invokeSuspend] 呼び出し開始前を示す（初期値は `0`）。 */
    public int label;

}
