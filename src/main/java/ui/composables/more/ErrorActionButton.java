/*
 * Draws the inside of an error action button in a row: an icon taken from the action type, a
 * spacer built from 12, then the action type's text, with the icon and the text both given the
 * stored color. Compose calls invoke with the row scope, the composer and the change flags, and
 * invoke may return early without drawing anything.
 */
package ui.composables.more;

import X.b0_2;

import app.anim.I0_2;
import app.anim.f2_2;

import li.yapp.sdk.core.presentation.view.model.ErrorActionType;

import q6.B7;
import q6.p7_2;
import q6.s7_2;

import r6.w4_2;

public final class ErrorActionButton implements sa.o_2 {
    public final ErrorActionType actionType;
    /**
     * Color value passed unchanged to both the icon call and the text call.
     */
    public final long color;

    public ErrorActionButton(ErrorActionType errorActionType, long j) {
        this.actionType = errorActionType;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        b0_2 rowScope = (b0_2) obj;
        k0.m_2 composer = (k0.m_2) obj2;
        int intValue = ((Number) obj3).intValue();
        ta.l_2.e(rowScope, "$this$TextButton");
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((intValue & 81) == 16) {
            k0.q_2 skippingComposer = (k0.q_2) composer;
            if (skippingComposer.z()) {
                skippingComposer.O();
                return fa.q_2.a;
            }
        }
        I0_2.a(p7_2.a(composer, this.actionType.getIcon()), "", null, this.color, composer, 56, 4);
        B7.a(composer, androidx.compose.foundation.layout.c_2.n(x0.l_2.S, 12));
        f2_2.b(s7_2.a(composer, this.actionType.getText()), null, this.color, w4_2.b(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        return fa.q_2.a;
    }
}
