/*
 * Fills one bar slot. When $isEmphasized is set it shows a single BackButton wired to
 * $onMainButtonClick. Otherwise it shows one NavigationItemButton per entry of $items, each with
 * an ItemClickAction in mode 1 that calls $onItemClick with that item. The first argument is cast
 * to Boolean and checked, but its value does not change the output. When the change bits masked by
 * 0x51 equal 16 and z() returns true, O() is called and nothing is drawn.
 */
package app.navigation.ui;

import java.util.List;

import k0.q_2;

import li.yapp.sdk.core.domain.entity.NavigationItem;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;

import q6.B7;

import sa.o_2;

public final class NavigationItemsContent implements o_2 {
    public final boolean $isEmphasized;
    public final sa.a_2 $onMainButtonClick;
    public final List $items;
    public final sa.k_2 $onItemClick;

    public NavigationItemsContent(boolean isEmphasized, sa.a_2 onMainButtonClick, List items, sa.k_2 onItemClick) {
        $isEmphasized = isEmphasized;
        $onMainButtonClick = onMainButtonClick;
        $items = items;
        $onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object visible, Object composerValue, Object changedValue) {
        ((Boolean) visible).getClass();
        k0.m_2 composer = (k0.m_2) composerValue;
        q_2 skipping;
        if ((((Number) changedValue).intValue() & 0x51) == 16 && (skipping = (q_2) composer).z()) {
            skipping.O();
        } else if ($isEmphasized) {
            q_2 composerImpl = (q_2) composer;
            composerImpl.U(-1894350421);
            NavigationBarKt.BackButton($onMainButtonClick, composerImpl, 0);
            composerImpl.q(false);
        } else {
            q_2 composerImpl = (q_2) composer;
            composerImpl.U(-1894220903);
            int index = 0;
            // Items keep list order. A spacer built from NavigationBarKt.ItemSpacing goes before
            // every item but the first, so three items get two spacers, and an empty list draws
            // only the empty group.
            for (Object element : $items) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ga.o_2.k();
                    throw null;
                }
                NavigationItem item = (NavigationItem) element;
                // The spacer step has its own group, opened for every item and closed before the
                // button, so the button sits outside that group whether or not a spacer was added.
                composerImpl.U(1185824857);
                if (index > 0) {
                    B7.a(composerImpl, androidx.compose.foundation.layout.c_2.n(x0.l_2.S, NavigationBarKt.ItemSpacing));
                }
                composerImpl.q(false);
                NavigationBarKt.NavigationItemButton(item, new ItemClickAction($onItemClick, item, 1), composerImpl, 8);
                index = nextIndex;
            }
            composerImpl.q(false);
        }
        return fa.q_2.a;
    }
}
