/*
 * Shows MoreList with three sample route items, each with icon visibility 0 and the same fixed
 * title but its own icon: shopping cart, compass and library. The item click handler is created
 * once and then reused from the composer's slot, while the items and the list are rebuilt on every
 * pass that is not skipped.
 */
package ui.composables.more;

import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.model.YLRouteitem;

public final class MoreScreenWithItems implements sa.n_2 {
    public static final MoreScreenWithItems INSTANCE = new MoreScreenWithItems();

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
        // The modifier applies c_2.c and then c_2.b, both with 1.0f.
        x0.o_2 fillMaxSize =  androidx.compose.foundation.layout.c_2.b( androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f), 1.0f);
        YLRouteitem cartItem = new YLRouteitem();
        cartItem.setIconVisibility(0);
        cartItem.setIcon(R.drawable.ico_80_shopping_cart);
        cartItem.setTitle("タイトル");
        YLRouteitem compassItem = new YLRouteitem();
        compassItem.setIconVisibility(0);
        compassItem.setIcon(R.drawable.ico_71_compass);
        compassItem.setTitle("タイトル");
        YLRouteitem libraryItem = new YLRouteitem();
        libraryItem.setIconVisibility(0);
        libraryItem.setIcon(R.drawable.icon_library);
        libraryItem.setTitle("タイトル");
        // The order in the array sets the list order: cart, compass, library.
        List routeItems = ga.o_2.g(new YLRouteitem[]{cartItem, compassItem, libraryItem});
        k0.q_2 composerImpl = (k0.q_2) composer;
        composerImpl.U(-1535706201);
        // Reuse the remembered click handler, creating it on first composition
        Object remembered = composerImpl.J();
        // A new Zc.l_2(12) is made only when J returns exactly k0.l_2.a; otherwise the stored
        // object is cast to sa.k_2 and reused.
        if (remembered == k0.l_2.a) {
            remembered = new Zc.l_2(12);
            composerImpl.e0(remembered);
        }
        sa.k_2 onItemClick = (sa.k_2) remembered;
        composerImpl.q(false);
        MoreScreenKt.MoreList(fillMaxSize, routeItems, onItemClick, composerImpl, 454);
        return fa.q_2.a;
    }
}
