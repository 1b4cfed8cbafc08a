/*
 * Turns a parsed scroll menu feed into ScrollMenuData. map reads the feed's appearance into bar
 * and indicator settings and sends each entry through mapItem, which takes the entry's first link,
 * its icon and its colours. Both use mapSpacing, and mapItem uses parseColor for every colour. A
 * feed with no entries gives a menu with no items.
 */
package li.yapp.sdk.features.scrollmenu.data.api.mapper

import android.content.Context
import android.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.features.scrollmenu.data.api.ScrollMenuJSON
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

/**
 * Makes the scroll menu's data from its feed. Links given as paths of the app's server are made
 * full URLs.
 */
class ScrollMenuDataMapper(
    private val context: Context,
) {
    fun map(json: ScrollMenuJSON): ScrollMenuData {
        val feed = json.feed
        val appearance = feed.appearance
        // Lengths and sizes become Compose units unchanged, so 44 becomes 44.dp and 14 becomes
        // 14.sp. The font weight is clamped to 1..1000, so 0 becomes 1 and 1200 becomes 1000.
        return ScrollMenuData(
            id = feed.id,
            title = feed.title,
            items = feed.entry.map { entry -> mapItem(entry) },
            settings = ScrollMenuData.Settings(
                menu = ScrollMenuData.Settings.MenuSettings(
                    height = appearance.menuHeight.dp,
                    padding = mapSpacing(appearance.menuPadding),
                    textSize = appearance.textSize.sp,
                    textStyle = ScrollMenuData.Settings.MenuSettings.TextStyle(
                        weight = appearance.fontWeight.coerceIn(1, 1000),
                    ),
                ),
                indicator = ScrollMenuData.Settings.IndicatorSetting(
                    position = if (appearance.indicatorPosition.equals("front", ignoreCase = true)) {
                        // Only "front", in any letter case such as "FRONT", puts the indicator in
                        // front.
                        ScrollMenuData.Settings.IndicatorSetting.Position.Front
                    } else {
                        // "back", an empty string or any unknown value all fall back to behind the
                        // item.
                        ScrollMenuData.Settings.IndicatorSetting.Position.Back
                    },
                    margin = mapSpacing(appearance.indicatorMargin),
                    radius = appearance.indicatorRadius.dp,
                ),
                enableLoop = appearance.loop,
            ),
        )
    }

    private fun mapItem(entry: ScrollMenuJSON.Entry): ScrollMenuData.Item {
        val appearance = entry.appearance
        // An entry with no links still becomes an item, with a default YLLink; links after the
        // first are ignored.
        val link = entry.link.firstOrNull() ?: YLLink()
        return ScrollMenuData.Item(
            id = entry.id,
            title = entry.title,
            iconPath = entry.content?.src.orEmpty(),
            iconFilterType = if (entry.content?.filter == YLContent.Filter.NONE.text) {
                YLContent.Filter.NONE
            } else {
                // Missing content, or any filter text other than NONE's, tints the icon.
                YLContent.Filter.COLOR
            },
            link = link.copy(
                href = if (link.href.startsWith("/")) {
                    // Only an href starting with "/" is rewritten, for example "/pages/1".
                    YLStringUtil.fixInnterPathToGlobalPath(context, link.href)
                } else {
                    // Absolute URLs, empty hrefs and relative paths without a leading slash are
                    // kept as they are.
                    link.href
                },
            ),
            colors = ScrollMenuData.Item.Colors(
                normalTab = ScrollMenuData.Item.TabColors(
                    iconColor = parseColor(appearance.iconColor),
                    titleColor = parseColor(appearance.titleColor),
                    backgroundColor = parseColor(appearance.backgroundColor),
                ),
                selectedTab = ScrollMenuData.Item.TabColors(
                    iconColor = parseColor(appearance.selectedIconColor),
                    titleColor = parseColor(appearance.selectedTitleColor),
                    backgroundColor = parseColor(appearance.selectedBackgroundColor),
                ),
                indicatorColor = parseColor(appearance.indicatorColor),
            ),
        )
    }

    /**
     * Copies the four sides in the same order; the values stay plain dp numbers, not Dp.
     */
    private fun mapSpacing(spacing: ScrollMenuJSON.Spacing) =
        ScrollMenuData.Settings.Spacing(spacing.left, spacing.top, spacing.right, spacing.bottom)

    /** A missing or malformed colour is fully transparent. */
    private fun parseColor(text: String): Int =
        runCatching { Color.parseColor(text) }.getOrDefault(Color.TRANSPARENT)
}
