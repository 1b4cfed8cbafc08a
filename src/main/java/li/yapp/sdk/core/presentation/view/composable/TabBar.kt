/*
 * Draws a full-size horizontal tab bar whose selected tab follows an external State<Int>.
 * StateFullTabBar marks each tab as selected by comparing its index with the state value. TabRow
 * then lays the tabs out side by side and picks the item composable from the animation type, and
 * taps report the tab index through onSelectTab.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import li.yapp.sdk.core.domain.entity.TabBarAnimationType
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint

@Composable
fun StateFullTabBar(
    tabs: List<TabItemBluePrint>,
    margin: Color,
    animationType: TabBarAnimationType,
    selectedIndex: State<Int>,
    onSelectTab: (Int) -> Unit,
) {
    // Reading selectedIndex.value here makes the bar recompose when the selection changes. With a
    // value of 2, only the tab whose index is 2 gets isSelected true, and if no tab matches, none
    // is selected.
    val items = tabs.map { tab ->
        tab.copy(
            isSelected = selectedIndex.value == tab.index
        )
    }
    TabRow(
        list = items,
        type = animationType,
        margin = margin,
        onSelect = { index -> onSelectTab(index) }
    )
}

@Composable
private fun TabRow(
    modifier: Modifier = Modifier,
    list: List<TabItemBluePrint>,
    type: TabBarAnimationType,
    margin: Color,
    onSelect: (Int) -> Unit,
) {
    val rowModifier = Modifier.background(margin).fillMaxWidth().fillMaxHeight()
    // Each tab gets weight 1, so four tabs split the width into equal quarters over the
    // margin-colored background.
    Row(modifier = rowModifier) {
        list.forEach {
            when (type) {
                TabBarAnimationType.NONE -> StateFulTabItem(
                    modifier = Modifier.weight(1f),
                    item = it,
                    onSelect = onSelect,
                )

                TabBarAnimationType.SCALE -> StateFulScaleAnimationTabItem(
                    modifier = Modifier.weight(1f),
                    item = it,
                    onSelect = onSelect,
                )
            }
        }
    }
}
