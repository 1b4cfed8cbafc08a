/*
 * Shows MoreItemTitle with a fixed title on a modifier built from c_2.c with 1.0f, unless the flag
 * check lets the composer skip the pass. INSTANCE is the single shared object.
 */
package ui.composables.more;

import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;

public final class MoreItemTitlePreview implements sa.n_2 {
    public static final MoreItemTitlePreview INSTANCE = new MoreItemTitlePreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.m_2 composer = (k0.m_2) obj;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 11) == 2) {
            k0.q_2 skippingComposer = (k0.q_2) composer;
            if (skippingComposer.z()) {
                skippingComposer.O();
                return fa.q_2.a;
            }
        }
        // No state is kept, so each pass calls MoreItemTitle afresh.
        MoreScreenKt.MoreItemTitle(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f), "タイトル", composer, 54);
        return fa.q_2.a;
    }
}
