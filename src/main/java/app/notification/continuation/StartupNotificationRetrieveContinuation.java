/*
 * Continuation for StartupNotificationUseCase.retrieve_kGvwdZU that stores the resumed value, sets
 * the sign bit of label and calls retrieve_kGvwdZU with itself.
 */
package app.notification.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.notification.domain.usecase.StartupNotificationUseCase;

/**
 * 継続コルーチン: [StartupNotificationUseCase].[retrieve]
 * */
public final class StartupNotificationRetrieveContinuation extends ContinuationImpl {

    public final StartupNotificationUseCase startupNotificationUseCase;

    public Object savedValue;

    /** 再開時に渡された値 */
    public Object result;

    public StartupNotificationRetrieveContinuation(
            StartupNotificationUseCase useCase,
            Continuation<Object> completion
    ) {
        super(completion);
        this.startupNotificationUseCase = useCase;
    }

    /**
     * [StartupNotificationUseCase]`.`[retrieve] を呼び出し、戻り値をそのまま返す。
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Then OR-ing label with Integer.MIN_VALUE sets bit 31: 0 becomes -2147483648, and 3
        // becomes -2147483645.
        this.result = result;
        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;
        // No Result box here: the caller gets the suspension marker or the finished value exactly
        // as retrieve_kGvwdZU returned it.
        return this.startupNotificationUseCase.retrieve_kGvwdZU(null, this);
    }

    // 再開ポイント
    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0` は [invokeSuspend] 呼び出し開始前を示す（初期値は `0`）。 */
    public int label;

    public String notificationId;

}
