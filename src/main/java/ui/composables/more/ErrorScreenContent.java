/*
 * Re-runs ErrorScreen with the modifier, color, title, message, action type and callback captured
 * at construction, so the composer can call it again on its own. The composer passes itself and an
 * Integer. Only the stored flags are forwarded, with their lowest bit set and then passed through
 * k0.d_2.X.
 */
package ui.composables.more;

import li.yapp.sdk.core.presentation.view.composable.ErrorScreenKt;
import li.yapp.sdk.core.presentation.view.model.ErrorActionType;

public final class ErrorScreenContent implements sa.n_2 {
    public final x0.o_2 modifier;
    public final long color;
    public final String title;
    public final String message;
    public final ErrorActionType actionType;
    public final sa.o_2 onAction;
    public final int changedFlags;

    public ErrorScreenContent(x0.o_2 modifier, long color, String title, String message, ErrorActionType actionType, sa.o_2 onAction, int i) {
        this.modifier = modifier;
        this.color = color;
        this.title = title;
        this.message = message;
        this.actionType = actionType;
        this.onAction = onAction;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.m_2 composer = (k0.m_2) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = k0.d_2.X(this.changedFlags | 1);
        ErrorActionType errorActionType = this.actionType;
        sa.o_2 function3 = this.onAction;
        ErrorScreenKt.ErrorScreen(this.modifier, this.color, this.title, this.message, errorActionType, function3, composer, updatedFlags);
        return fa.q_2.a;
    }
}
