/*
 * Holds the arguments for one of two tab bar calls so the composer can call it again. The first
 * constructor sets variant 0 and leads to StateFullTabBar_sW7UJKQ; the second sets variant 1 and
 * leads to TabRow. The shared content and items fields hold different types for each variant, and
 * invoke casts them back by variant. Both paths set the lowest bit of the stored flags and pass
 * the result through k0.d_2.X.
 */
package ui.composables.more;

import java.util.ArrayList;
import java.util.List;

import k0.Q0_2;

import li.yapp.sdk.core.domain.entity.TabBarAnimationType;
import li.yapp.sdk.core.presentation.view.composable.TabBarKt;

public final class TabBarContent implements sa.n_2 {
    // Selects which of the two composable calls this instance performs
    public final int variant;
    /**
     * Variant 0 stores the tab list here; variant 1 stores the modifier.
     */
    public final Object content;
    public final long color;
    public final TabBarAnimationType animationType;
    /**
     * Variant 0 stores the Q0_2 state here; variant 1 stores the ArrayList.
     */
    public final Object items;
    public final sa.k_2 onTabSelected;
    public final int changedFlags;

    public TabBarContent(List list, long j, TabBarAnimationType tabBarAnimationType, Q0_2 state, sa.k_2 onTabSelected, int i) {
        this.variant = 0;
        this.content = list;
        this.color = j;
        this.animationType = tabBarAnimationType;
        this.items = state;
        this.onTabSelected = onTabSelected;
        this.changedFlags = i;
    }

    public TabBarContent(x0.o_2 modifier, ArrayList arrayList, TabBarAnimationType tabBarAnimationType, long j, sa.k_2 onTabSelected, int i) {
        this.variant = 1;
        this.content = modifier;
        this.items = arrayList;
        this.animationType = tabBarAnimationType;
        this.color = j;
        this.onTabSelected = onTabSelected;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                k0.m_2 composer = (k0.m_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = k0.d_2.X(this.changedFlags | 1);
                TabBarKt.StateFullTabBar_sW7UJKQ((List) this.content, this.color, this.animationType, (Q0_2) this.items, this.onTabSelected, composer, updatedFlags);
                return fa.q_2.a;
            // Any variant other than 0 lands here, and the casts fit only what the second
            // constructor stored.
            default:
                k0.m_2 composer2 = (k0.m_2) obj;
                ((Integer) obj2).getClass();
                int updatedFlags2 = k0.d_2.X(this.changedFlags | 1);
                TabBarKt.TabRow((x0.o_2) this.content, (ArrayList) this.items, this.animationType, this.color, this.onTabSelected, composer2, updatedFlags2);
                return fa.q_2.a;
        }
    }
}
