/*
 * Shows MoreItemIcon for one sample route item that has the cart icon, icon visibility 0 and a
 * fixed title. INSTANCE is the single shared object.
 */
package ui.composables.more;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.model.YLRouteitem;

public final class MoreItemIconPreview implements sa.n_2 {
    public static final MoreItemIconPreview INSTANCE = new MoreItemIconPreview();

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
        // A new item is built on every pass that is not skipped; nothing here keeps it between
        // passes.
        YLRouteitem yLRouteItem = new YLRouteitem();
        yLRouteItem.setIconVisibility(0);
        yLRouteItem.setIcon(R.drawable.ico_80_shopping_cart);
        yLRouteItem.setTitle("タイトル");
        MoreScreenKt.MoreItemIcon(yLRouteItem, composer, 8);
        return fa.q_2.a;
    }
}
