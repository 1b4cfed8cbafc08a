/*
 * Holds the arguments for a tab item call so the composer can call it again. The variant given as
 * the last constructor argument picks the composable that invoke calls. Both paths pass the same
 * modifier, blueprint and click callback. They also pass the stored flags with their lowest bit
 * set after k0.d_2.X, and extraFlags unchanged.
 */
package ui.composables.more;

import li.yapp.sdk.core.presentation.view.composable.TabItemKt;
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint;

public final class TabItemContent implements sa.n_2 {
    // Selects the scale-animated tab item (0) or the plain tab item (other)
    public final int variant;
    public final x0.o_2 modifier;
    public final TabItemBluePrint blueprint;
    public final sa.k_2 onClick;
    public final int changedFlags;
    /**
     * Passed as the last argument without change, unlike changedFlags.
     */
    public final int extraFlags;

    public TabItemContent(x0.o_2 modifier, TabItemBluePrint tabItemBluePrint, sa.k_2 onClick, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.blueprint = tabItemBluePrint;
        this.onClick = onClick;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                k0.m_2 composer = (k0.m_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = k0.d_2.X(this.changedFlags | 1);
                TabItemKt.StateFulScaleAnimationTabItem(this.modifier, this.blueprint, this.onClick, composer, updatedFlags, this.extraFlags);
                return fa.q_2.a;
            default:
                k0.m_2 composer2 = (k0.m_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = k0.d_2.X(this.changedFlags | 1);
                TabItemKt.StateFulTabItem(this.modifier, this.blueprint, this.onClick, composer2, updatedFlags2, this.extraFlags);
                return fa.q_2.a;
        }
    }
}
