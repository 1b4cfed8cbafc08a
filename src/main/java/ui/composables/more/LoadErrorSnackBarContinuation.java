/*
 * Holds the result and state of a suspended showComposableLoadErrorSnackBar call, and re-enters
 * that function on resume.
 */
package ui.composables.more;

import li.yapp.sdk.core.presentation.view.composable.LoadErrorSnackBarKt;

public final class LoadErrorSnackBarContinuation extends la.c_2 {
    public sa.a_2 retryAction;
    public Object result;
    public int coroutineState;
    public LoadErrorSnackBarContinuation(ja.d_2 continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed before re-entering the suspend function
        this.coroutineState |= Integer.MIN_VALUE;
        // All ordinary arguments are null, so the function relies on this continuation's fields to
        // resume.
        return LoadErrorSnackBarKt.showComposableLoadErrorSnackBar(null, null, null, null, null, this);
    }
}
