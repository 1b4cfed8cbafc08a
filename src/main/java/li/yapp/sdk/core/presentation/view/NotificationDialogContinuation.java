/*
 * Holds the resume point of YLMainActivity's suspended notification dialog check. Resuming stores
 * the delivered result and calls the activity's showNotificationDialogIfNeed accessor again with
 * this same object.
 */
package li.yapp.sdk.core.presentation.view;

import continuations.ContinuationImpl;
import ja.Continuation;

// Continuation state for YLMainActivity's notification dialog check.
public final class NotificationDialogContinuation extends ContinuationImpl {

    /**
     * Resume point inside showNotificationDialogIfNeed.
     */
    public int label;

    public YLMainActivity savedActivity;

    public Object result;

    public final YLMainActivity activity;

    public NotificationDialogContinuation(YLMainActivity yLMainActivity, Continuation continuation) {
        super(continuation);
        this.activity = yLMainActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags this call as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return YLMainActivity._access$showNotificationDialogIfNeed(this.activity, this);
    }
}
