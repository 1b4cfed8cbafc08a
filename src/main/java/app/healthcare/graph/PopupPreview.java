/*
 * Renders one popup with fixed sample strings, visible set to true, and the D0.p_2.i and D0.p_2.k
 * colors.
 */
package app.healthcare.graph;

import li.yapp.sdk.features.healthcare.presentation.view.composable.PopupKt;

public final class PopupPreview implements sa.n_2 {
    /**
     * The class holds no state, so this one shared instance serves every caller.
     */
    public static final PopupPreview INSTANCE = new PopupPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.m_2 composer = (k0.m_2) composerArg;
        // Skip recomposition when nothing changed.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            k0.q_2 composerImpl = (k0.q_2) composer;
            if (composerImpl.z()) {
                composerImpl.O();
                return fa.q_2.a;
            }
        }
        // The literal 224694 takes the place of the flags that the other wrappers compute from
        // stored fields.
        PopupKt.Popup_kKq0p4A(x0.l_2.S, true, "5,735", "2024/05/21", D0.p_2.i, D0.p_2.k, composer, 224694);
        return fa.q_2.a;
    }
}
