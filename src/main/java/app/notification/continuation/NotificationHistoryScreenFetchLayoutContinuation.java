/*
 * Continuation for NotificationHistoryScreenLayoutUseCase.fetchLayout_gIAlu_s. invokeSuspend
 * stores the resumed value, sets the sign bit of label and calls fetchLayout_gIAlu_s with itself
 * as the continuation. If the call suspends, the library's marker is returned so the caller
 * suspends too; a completed value is boxed in a kotlin.Result.
 */
package app.notification.continuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase;

/**
 * 継続コルーチン: [NotificationHistoryScreenLayoutUseCase.fetchLayout]
 * */
public final class NotificationHistoryScreenFetchLayoutContinuation extends ContinuationImpl {

    public final NotificationHistoryScreenLayoutUseCase notificationHistoryScreenLayoutUseCase;

    /** 再開時に渡された値 */
    public Object result;

    public NotificationHistoryScreenFetchLayoutContinuation(
            NotificationHistoryScreenLayoutUseCase notificationHistoryScreenLayoutUseCase,
            Continuation<Object> completion
    ){
        super(completion);
        this.notificationHistoryScreenLayoutUseCase = notificationHistoryScreenLayoutUseCase;
    }

    /**
     * [NotificationHistoryScreenLayoutUseCase.fetchLayout] を呼び出し、戻り値を [Result] に包んで返す。
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Afterwards the OR sets only bit 31: a label of 0 becomes -2147483648, and a label of 2
        // becomes -2147483646.
        this.result = result;
        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;
        final Object invoke = this.notificationHistoryScreenLayoutUseCase.fetchLayout_gIAlu_s(null, this);
        // Reference comparison; any other return value, null included, counts as finished.
        if(invoke == CoroutineSingletons.COROUTINE_SUSPENDED){
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return new Result(invoke);
    }

    // 再開ポイント
    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0` は [invokeSuspend] 呼び出し開始前を示す（初期値は `0`）。 */
    public int label;

}
