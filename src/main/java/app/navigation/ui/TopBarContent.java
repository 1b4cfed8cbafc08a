/*
 * Keeps a scope, title, item lists, layout flags and callbacks, and passes them all in the same
 * order to NavigationBarKt.NavigationBarContent when invoked with a composer. The change value
 * passed in is only unboxed and then dropped.
 */
package app.navigation.ui;

import X.b0_2;

import fa.q_2;

import java.util.List;

import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;

public final class TopBarContent implements sa.n_2 {
    public final b0_2 $scope;
    public final String $title;
    public final List $items;
    public final List $secondaryItems;
    public final boolean $useCenterLayout;
    public final boolean $showTitle;
    public final sa.k_2 $onItemClick;
    public final sa.a_2 $onBack;
    /**
     * Only bit 0 is forced on in invoke, and the result goes through k0.d_2.X; the other bits
     * reach NavigationBarContent unchanged by this class.
     */
    public final int $$changed;

    public TopBarContent(b0_2 scope, String title, List items, List secondaryItems, boolean useCenterLayout,
            boolean showTitle, sa.k_2 onItemClick, sa.a_2 onBack, int changed) {
        $scope = scope;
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
        // E.g. a stored 4 becomes 5 before k0.d_2.X.
        int changed = k0.d_2.X($$changed | 1);
        NavigationBarKt.NavigationBarContent($scope, $title, $items, $secondaryItems, $useCenterLayout, $showTitle,
                $onItemClick, $onBack, composer, changed);
        return q_2.a;
    }
}
