/*
 * Keeps every argument of NavigationBarKt.NavigationBar and passes them on in the same order, with
 * a supplied composer, when invoked. The change value passed in is only unboxed, so a null there
 * throws NullPointerException; its number is never used.
 */
package app.navigation.ui;

import fa.q_2;

import java.util.List;

import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;

public final class NavigationBarWrapper implements sa.n_2 {
    public final String $title;
    public final List $items;
    public final List $secondaryItems;
    public final boolean $useCenterLayout;
    public final boolean $showTitle;
    public final sa.k_2 $onItemClick;
    public final sa.a_2 $onBack;
    public final int $$changed;

    public NavigationBarWrapper(String title, List items, List secondaryItems, boolean useCenterLayout,
            boolean showTitle, sa.k_2 onItemClick, sa.a_2 onBack, int changed) {
        $title = title;
        $items = items;
        $secondaryItems = secondaryItems;
        $useCenterLayout = useCenterLayout;
        $showTitle = showTitle;
        $onItemClick = onItemClick;
        $onBack = onBack;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        k0.m_2 composer = (k0.m_2) composerValue;
        ((Integer) changedValue).intValue();
        // Forces bit 0 on whatever $$changed holds (e.g. 8 becomes 9) before the result goes
        // through k0.d_2.X.
        int changed = k0.d_2.X($$changed | 1);
        NavigationBarKt.NavigationBar($title, $items, $secondaryItems, $useCenterLayout, $showTitle, $onItemClick,
                $onBack, composer, changed);
        return q_2.a;
    }
}
