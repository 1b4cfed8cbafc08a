/*
 * Shows MoreItemRow for one sample cart item on a modifier built from c_2.c with 1.0f and then
 * c_2.q, with a click handler that is kept between passes. The handler comes from the composer's
 * stored slot, which is read between the U and q(false) calls that surround it.
 */
package ui.composables.more;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.model.YLRouteitem;

public final class MoreItemIconWithAction implements sa.n_2 {
    public static final MoreItemIconWithAction INSTANCE = new MoreItemIconWithAction();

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
        x0.o_2 fillMaxWidth = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f));
        YLRouteitem yLRouteItem = new YLRouteitem();
        yLRouteItem.setIconVisibility(0);
        yLRouteItem.setIcon(R.drawable.ico_80_shopping_cart);
        yLRouteItem.setTitle("タイトル");
        k0.q_2 composerImpl = (k0.q_2) composer;
        composerImpl.U(-28141112);
        // Reuse the remembered click handler, creating it on first composition
        Object remembered = composerImpl.J();
        // Only when J returns exactly k0.l_2.a is a new Cd.a_2(5) made and given to e0. Any other
        // result is reused, so the handler object stays the same across passes.
        if (remembered == k0.l_2.a) {
            remembered = new Cd.a_2(5);
            composerImpl.e0(remembered);
        }
        sa.a_2 onClick = (sa.a_2) remembered;
        composerImpl.q(false);
        MoreScreenKt.MoreItemRow(fillMaxWidth, yLRouteItem, onClick, composerImpl, 454);
        return fa.q_2.a;
    }
}
