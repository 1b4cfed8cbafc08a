package li.yapp.sdk.core.presentation.view.model

import androidx.compose.ui.graphics.Color

/**
 * What one tab of the tab bar shows: its position ([index]), label, icon and label colours, and
 * whether it is the selected tab.
 */
data class TabItemBluePrint(
    val index: Int,
    val text: String,
    val iconBluePrint: TabIconBluePrint,
    val activeTextColor: Color,
    val inactiveTextColor: Color,
    val textHidden: Boolean,
    val textBold: Boolean,
    val isSelected: Boolean = false,
)
