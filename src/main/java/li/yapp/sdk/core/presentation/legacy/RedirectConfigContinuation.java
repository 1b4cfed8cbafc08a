/*
 * Holds the resume point and saved values of a suspended redirect lookup. Resuming stores the
 * delivered result and calls suspendRedirect again on the same builder, passing this object back
 * in.
 */
package li.yapp.sdk.core.presentation.legacy;

import continuations.ContinuationImpl;
import ja.Continuation;

// Continuation state for YLRedirectConfig.Builder.suspendRedirect.
public final class RedirectConfigContinuation extends ContinuationImpl {

    /**
     * Resume point inside suspendRedirect.
     */
    public int label;

    public YLRedirectConfig.Builder savedBuilder;

    public Object result;

    public final YLRedirectConfig.Builder builder;

    public RedirectConfigContinuation(YLRedirectConfig.Builder builder, Continuation continuation) {
        super(continuation);
        this.builder = builder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, so suspendRedirect can tell it apart
        // from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.builder.suspendRedirect(this);
    }
}
