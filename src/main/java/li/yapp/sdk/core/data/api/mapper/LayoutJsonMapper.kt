/*
 * Builds the app's design settings and navigation items from a parsed layout response.
 * mapToApplicationDesignSettings reads the base, navigation bar and tab bar appearance sections
 * and passes every colour through parseColorOrDefault, taking each fallback from
 * ApplicationDesignSettings.default so a missing or malformed colour never aborts the mapping.
 * String options are matched exactly and unknown values fall back to a fixed choice, while image
 * URIs fall back to Uri.EMPTY when parsing throws. mapToNavigationItem turns one navigation entry
 * into a normal item with a web icon and a destination link.
 */
package li.yapp.sdk.core.data.api.mapper

import android.content.Context
import android.graphics.Color
import android.net.Uri

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.data.api.response.LayoutJSON
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.domain.entity.StatusBarStyleType
import li.yapp.sdk.core.domain.entity.TabBarAnimationType
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.model.gson.YLContent

import androidx.compose.ui.Alignment

/**
 * The mapping methods depend only on their arguments and the shared defaults, and the colour
 * parser sits in the companion so it can be used without an instance.
 */
class LayoutJsonMapper(
    context: Context
) {

    /**
     * String options are compared case-sensitively, so displayItem "LOGO" gives LOGO but "logo"
     * falls to TITLE, and "CENTER" and any unknown position both give centred alignment.
     */
    fun mapToApplicationDesignSettings(layoutJSON: LayoutJSON): ApplicationDesignSettings {
        val baseAppearance = layoutJSON.base.appearance
        val navigationBarAppearance = layoutJSON.navigationBar.appearance
        val tabBarAppearance = layoutJSON.tabBar.appearance
        // Fallback colours are read once here; changing a value in
        // ApplicationDesignSettings.default changes what a missing or bad JSON colour produces.
        val defaultDesignColors = ApplicationDesignSettings.default
        // The status bar background reuses the navigation bar's backgroundColor with the status
        // bar default as fallback, and cellMargin uses toFloatOrNull so "12" becomes 12f before
        // the dp conversion while a non-numeric margin becomes 0.
        return ApplicationDesignSettings(
            navigationBar = ApplicationDesignSettings.NavigationBar(
                style = when (navigationBarAppearance.displayItem) {
                    "TITLE_AND_LOGO" -> ApplicationDesignSettings.NavigationBar.Style.TITLE_AND_LOGO
                    "LOGO" -> ApplicationDesignSettings.NavigationBar.Style.LOGO
                    else -> ApplicationDesignSettings.NavigationBar.Style.TITLE
                },
                titleLogoAlignment = when (navigationBarAppearance.displayPosition) {
                    "CENTER" -> Alignment.CenterHorizontally
                    "LEFT" -> Alignment.Start
                    else -> Alignment.CenterHorizontally
                },
                backgroundImageUri = try {
                    // A null background is parsed as an empty string rather than short-circuiting
                    // to Uri.EMPTY; Uri.EMPTY is used only when parsing throws.
                    Uri.parse(navigationBarAppearance.background ?: "")
                } catch (e: Exception) {
                    Uri.EMPTY
                },
                logoImageUri = navigationBarAppearance.logo?.src?.let {
                    // A missing logo or src skips parsing entirely and the elvis below turns it
                    // into Uri.EMPTY, the same result as a parse exception.
                    try {
                        Uri.parse(it)
                    } catch (e: Exception) {
                        Uri.EMPTY
                    }
                } ?: Uri.EMPTY,
                backgroundColor = parseColorOrDefault(
                    defaultDesignColors.navigationBar.backgroundColor,
                    navigationBarAppearance.backgroundColor
                ),
                titleColor = parseColorOrDefault(
                    defaultDesignColors.navigationBar.titleColor,
                    navigationBarAppearance.titleColor
                ),
                iconColor = parseColorOrDefault(
                    defaultDesignColors.navigationBar.iconColor,
                    navigationBarAppearance.iconColor
                ),
                borderColor = parseColorOrDefault(
                    defaultDesignColors.navigationBar.borderColor,
                    navigationBarAppearance.borderColor
                )
            ),
            background = ApplicationDesignSettings.Background(
                backgroundImageUri = try {
                    // Follows the navigation background pattern: null becomes an empty string to
                    // parse, and only an exception yields Uri.EMPTY.
                    Uri.parse(baseAppearance.tableViewBackground ?: "")
                } catch (e: Exception) {
                    Uri.EMPTY
                },
                backgroundColor = parseColorOrDefault(
                    defaultDesignColors.background.backgroundColor,
                    baseAppearance.tableViewBackgroundColor
                )
            ),
            list = ApplicationDesignSettings.List(
                titleColor = parseColorOrDefault(
                    defaultDesignColors.list.titleColor,
                    baseAppearance.tableViewCellTextColor
                ),
                accessoryColor = parseColorOrDefault(
                    defaultDesignColors.list.accessoryColor,
                    baseAppearance.tableViewCellAccessoryTextColor
                ),
                bodyTextColor = parseColorOrDefault(
                    defaultDesignColors.list.bodyTextColor,
                    baseAppearance.tableViewCellDetailTextColor
                ),
                backgroundColor = parseColorOrDefault(
                    defaultDesignColors.list.backgroundColor,
                    baseAppearance.tableViewCellBackgroundColor
                ),
                dividerColor = parseColorOrDefault(
                    defaultDesignColors.list.dividerColor,
                    baseAppearance.tableViewCellBorderColor
                ),
                cellMargin = (baseAppearance.tableViewCellMargin.toFloatOrNull()
                    ?: 0f).dp // Layout JSON の数値はPixelなのでDpに変換して格納
            ),
            tabBar = ApplicationDesignSettings.TabBar(
                backgroundColor = parseColorOrDefault(
                    defaultDesignColors.tabBar.backgroundColor,
                    tabBarAppearance.backgroundColor
                ),
                iconColor = parseColorOrDefault(
                    defaultDesignColors.tabBar.iconColor,
                    tabBarAppearance.iconColor
                ),
                selectedIconColor = parseColorOrDefault(
                    defaultDesignColors.tabBar.selectedIconColor,
                    tabBarAppearance.selectedIconColor
                ),
                animationType = when (tabBarAppearance.animationStyleOnTapped) {
                    "NONE" -> TabBarAnimationType.NONE
                    "SCALE" -> TabBarAnimationType.SCALE
                    else -> TabBarAnimationType.NONE
                },
                textHidden = tabBarAppearance.notShowText,
                textBold = tabBarAppearance.titleBold,
            ),
            statusBar = ApplicationDesignSettings.StatusBar(
                style = when (navigationBarAppearance.statusBarStyle) {
                    "LIGHT" -> StatusBarStyleType.LIGHT
                    "DARK" -> StatusBarStyleType.DARK
                    else -> StatusBarStyleType.LIGHT
                },
                // テーマのデフォルトの値を設定
                backgroundColor = parseColorOrDefault(
                    defaultDesignColors.statusBar.backgroundColor,
                    navigationBarAppearance.backgroundColor
                )
            ),
            toolbar = ApplicationDesignSettings.Toolbar(
                backgroundColor = parseColorOrDefault(
                    defaultDesignColors.toolbar.backgroundColor,
                    baseAppearance.toolbarTintColor
                )
            ),
            popupWindow = ApplicationDesignSettings.PopupWindow(
                closeButton = ApplicationDesignSettings.CloseButton(
                    backgroundColor = parseColorOrDefault(
                        defaultDesignColors.popupWindow.closeButton.backgroundColor,
                        baseAppearance.closeButtonPopupDisplayBackgroundColor
                    ),
                    iconColor = parseColorOrDefault(
                        defaultDesignColors.popupWindow.closeButton.iconColor,
                        baseAppearance.closeButtonPopupDisplayIconColor
                    )
                )
            ),
            fullScreenWindow = ApplicationDesignSettings.FullScreenWindow(
                ApplicationDesignSettings.CloseButton(
                    backgroundColor = parseColorOrDefault(
                        defaultDesignColors.fullScreenWindow.closeButton.backgroundColor,
                        baseAppearance.closeButtonFullScreenDisplayBackgroundColor
                    ),
                    iconColor = parseColorOrDefault(
                        defaultDesignColors.fullScreenWindow.closeButton.iconColor,
                        baseAppearance.closeButtonFullScreenDisplayIconColor
                    )
                )
            )
        )
    }

    /**
     * Every item is typed Normal; the icon source is resolved through BaseApplication.getIconPath,
     * and the link's href, MIME type and rel are copied unchanged into the destination.
     */
    fun mapToNavigationItem(json: LayoutJSON.NavigationItem) = NavigationItem(
        type = NavigationItem.Type.Normal,
        title = json.title,
        icon = NavigationItem.Icon.Web(
            url = BaseApplication.getIconPath(json.icon.src),
            filter = if (json.icon.filter.equals(YLContent.Filter.NONE.text, ignoreCase = false)) {
                // The comparison is case-sensitive, so only an exact match of NONE's text selects
                // NONE; any other filter string, including one differing only in case, selects
                // COLOR.
                YLContent.Filter.NONE
            } else {
                YLContent.Filter.COLOR
            }
        ),
        destination = NavigationItem.Destination(
            uri = Uri.parse(json.link.href),
            mimeType = json.link.type,
            rel = json.link.rel
        )
    )

    companion object {
        // JvmStatic exposes this as a static method on LayoutJsonMapper, so Java code can call it
        // without going through Companion.
        @JvmStatic
        fun parseColorOrDefault(default: Int, raw: String?): Int {
            // Color.parseColor returns an ARGB Int for forms such as "#RRGGBB" or "#AARRGGBB", so
            // "#FF0000" gives opaque red; whatever it throws for a missing or malformed value is
            // caught and the caller's default is returned instead.
            return try {
                Color.parseColor(raw)
            } catch (e: Exception) {
                default
            }
        }
    }
}
