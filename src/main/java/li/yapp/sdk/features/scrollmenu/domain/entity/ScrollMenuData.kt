package li.yapp.sdk.features.scrollmenu.domain.entity

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

/**
 * The scroll menu screen: a bar of menu items, each opening its page below the bar.
 */
data class ScrollMenuData(
    val id: String,
    val title: String,
    val items: List<Item>,
    val settings: Settings,
) {
    /**
     * One menu item: its title and icon, the page it opens ([link]) and its colours. A fully
     * transparent normal icon or title colour hides the icon or the title.
     */
    data class Item(
        val id: String,
        val title: String,
        val iconPath: String,
        val iconFilterType: YLContent.Filter,
        val link: YLLink,
        val colors: Colors,
    ) {
        /** ARGB colours of the item when shown normally and when selected. */
        data class Colors(
            val normalTab: TabColors,
            val selectedTab: TabColors,
            val indicatorColor: Int,
        )

        data class TabColors(
            val iconColor: Int,
            val titleColor: Int,
            val backgroundColor: Int,
        )
    }

    /** How the bar is laid out, and whether it scrolls round endlessly ([enableLoop]). */
    data class Settings(
        val menu: MenuSettings,
        val indicator: IndicatorSetting,
        val enableLoop: Boolean,
    ) {
        /** Left, top, right and bottom lengths in dp. */
        data class Spacing(
            val left: Int,
            val top: Int,
            val right: Int,
            val bottom: Int,
        )

        /** The menu items: bar height, padding around each item and the title's text. */
        data class MenuSettings(
            val height: Dp,
            val padding: Spacing,
            val textSize: TextUnit,
            val textStyle: TextStyle,
        ) {
            /** [weight] is a font weight from 1 to 1000 (400 normal, 700 bold). */
            data class TextStyle(
                val weight: Int,
            )
        }

        /** The mark behind or in front of the selected item. */
        data class IndicatorSetting(
            val position: Position,
            val margin: Spacing,
            val radius: Dp,
        ) {
            enum class Position {
                Back,
                Front,
            }
        }
    }
}
