/*
 * Works out the SpaceWidth to reserve beside the bar title, from how many buttons sit on each side
 * and the title alignment in the design settings. With a back button the left side counts as
 * exactly one button, whatever the left list holds. Space is reserved only when the alignment
 * equals x0.a_2.f0; any other alignment gives zero on both sides.
 */
package app.navigation.ui;

import java.util.List;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;

public final class SpaceWidthCalculator implements sa.a_2 {
    public final boolean $useBackButton;
    public final List $leftItemList;
    public final List $rightItemList;
    public final ApplicationDesignSettings $this_NavigationBarContent;

    public SpaceWidthCalculator(boolean useBackButton, List leftItemList, List rightItemList,
            ApplicationDesignSettings settings) {
        $useBackButton = useBackButton;
        $leftItemList = leftItemList;
        $rightItemList = rightItemList;
        $this_NavigationBarContent = settings;
    }

    @Override
    public final Object invoke() {
        float buttonSize = NavigationBarKt.ButtonSize;
        int leftCount;
        if ($useBackButton) {
            leftCount = 1;
        } else {
            leftCount = $leftItemList.size();
        }
        int rightCount = $rightItemList.size();
        SpaceWidth spaceWidth;
        if (ta.l_2.a($this_NavigationBarContent.getNavigationBar().getTitleLogoAlignment(), x0.a_2.f0)) {
            // Reserve the width of the surplus buttons on the other side so the title stays centered.
            int leftExtra = Math.max(rightCount - leftCount, 0);
            int rightExtra = Math.max(leftCount - rightCount, 0);
            float itemSize = NavigationBarKt.ButtonSize;
            // n buttons take n × ButtonSize plus (n − 1) × ItemSpacing, and n = 0 takes nothing.
            // E.g. 1 left and 3 right buttons give leftExtra 2, so the left gets 2 × ButtonSize +
            // ItemSpacing and the right gets 0.
            float leftGaps = Math.max(leftExtra - 1, 0);
            float spacing = NavigationBarKt.ItemSpacing;
            float rightWidth = spacing * Math.max(rightExtra - 1, 0) + itemSize * rightExtra;
            spaceWidth = new SpaceWidth(leftGaps * spacing + leftExtra * itemSize, rightWidth);
        } else {
            float zero = 0;
            spaceWidth = new SpaceWidth(zero, zero);
        }
        return spaceWidth;
    }
}
