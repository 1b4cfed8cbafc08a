/*
 * Click handler that calls the captured onItemClick with the captured NavigationItem and returns
 * the shared unit value; NavigationItemsContent builds one with mode 1 for each item button.
 */
package app.navigation.ui;

import fa.q_2;

import li.yapp.sdk.core.domain.entity.NavigationItem;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;

public final class ItemClickAction implements sa.a_2 {
    public final int mode;
    public final sa.k_2 $onItemClick;
    public final NavigationItem $item;

    public ItemClickAction(sa.k_2 onItemClick, NavigationItem item, int mode) {
        this.mode = mode;
        $onItemClick = onItemClick;
        $item = item;
    }

    @Override
    public final Object invoke() {
        q_2 unit = q_2.a;
        NavigationItem item = $item;
        sa.k_2 onItemClick = $onItemClick;
        // Both branches end in the same onItemClick call, so the outcome does not depend on mode;
        // any value other than 0 takes the default branch.
        switch (mode) {
            case 0:
                {
                    float buttonSize = NavigationBarKt.ButtonSize;
                    onItemClick.invoke(item);
                    return unit;
                }
            default:
                {
                    onItemClick.invoke(item);
                    return unit;
                }
        }
    }
}
