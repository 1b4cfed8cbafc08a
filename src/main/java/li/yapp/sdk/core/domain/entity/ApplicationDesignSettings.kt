/*
 * Holds the app-wide design as one immutable value split by screen area. There is a nested type
 * for the navigation bar, background, list, tab bar, status bar and toolbar, and the pop-up and
 * full-screen windows share CloseButton. The companion's default fills every field from
 * android.graphics.Color constants, with Uri.EMPTY for images and a zero cell margin. Inside this
 * class the nested List shadows Kotlin's List, so a collection type here needs its full name,
 * kotlin.collections.List.
 */
package li.yapp.sdk.core.domain.entity

import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.Alignment
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.dp

/**
 * The app-wide design read from the layout JSON. Colours are ARGB ints.
 */
data class ApplicationDesignSettings(
    val navigationBar: NavigationBar,
    val background: Background,
    val list: List,
    val tabBar: TabBar,
    val statusBar: StatusBar,
    val toolbar: Toolbar,
    val popupWindow: PopupWindow,
    val fullScreenWindow: FullScreenWindow,
) {
    /** The top bar: what it shows, where, and its images and colours. */
    data class NavigationBar(
        val style: Style,
        val titleLogoAlignment: Alignment.Horizontal,
        val backgroundImageUri: Uri,
        val logoImageUri: Uri,
        val backgroundColor: Int,
        val titleColor: Int,
        val iconColor: Int,
        val borderColor: Int,
    ) {
        /** Whether the bar shows the title, the logo, or both in turn. */
        enum class Style {
            TITLE,
            LOGO,
            TITLE_AND_LOGO,
        }
    }

    /** The screen background behind the content. Uri.EMPTY means no image. */
    data class Background(
        val backgroundImageUri: Uri,
        val backgroundColor: Int,
    )

    /** List cell colours and the margin between cells. */
    data class List(
        val titleColor: Int,
        val accessoryColor: Int,
        val bodyTextColor: Int,
        val backgroundColor: Int,
        val dividerColor: Int,
        val cellMargin: Dp,
    )

    /** The bottom tab bar. */
    data class TabBar(
        val backgroundColor: Int,
        val iconColor: Int,
        val selectedIconColor: Int,
        val animationType: TabBarAnimationType,
        val textHidden: Boolean,
        val textBold: Boolean,
    )

    /**
     * Pairs a status bar style with its colour; the default is LIGHT on white.
     */
    data class StatusBar(
        val style: StatusBarStyleType,
        val backgroundColor: Int,
    )

    /**
     * Holds only a background colour, white in the default like the navigation bar.
     */
    data class Toolbar(
        val backgroundColor: Int,
    )

    /**
     * Shared by PopupWindow and FullScreenWindow. The default gives each window its own instance,
     * white with a black icon, and the two compare equal because they are data classes.
     */
    data class CloseButton(
        val backgroundColor: Int,
        val iconColor: Int,
    )

    /**
     * Wraps its close button so the pop-up can be styled apart from the full-screen window, though
     * both have the same shape.
     */
    data class PopupWindow(
        val closeButton: CloseButton,
    )

    /**
     * The full-screen counterpart of PopupWindow, with its own CloseButton value.
     */
    data class FullScreenWindow(
        val closeButton: CloseButton,
    )

    /** Keys of the legacy flat design map, whose values are the raw layout JSON strings. */
    enum class DeprecatedKey {
        /**
         * Each key's prefix tells the kind of value: IMAGE_ an image, COLOR_ a colour, DIMEN_ a
         * dimension. The ten keys cover only the background, the list, the tab bar's selected
         * title and the toolbar tint, not every field above.
         */
        IMAGE_KEY_BACKGROUND,
        COLOR_KEY_TABLEVIEW_BACKGROUND,
        COLOR_KEY_LIST_TITLE,
        COLOR_KEY_LIST_ACCESSORY,
        COLOR_KEY_LIST_BODY,
        COLOR_KEY_LIST_BACKGROUND,
        COLOR_KEY_LIST_BORDER,
        DIMEN_KEY_LIST_CELL_MARGIN,
        COLOR_KEY_TABBAR_SELECTED_ITEM_TITLE,
        COLOR_KEY_TOOL_BAR_TINT_COLOR,
    }

    /**
     * The default is one shared instance, made when the class is loaded. Since all its parts are
     * immutable, callers derive variants with copy rather than changing it.
     */
    companion object {
        /** Used before a layout is loaded and for any colour the layout omits. */
        val default = ApplicationDesignSettings(
            navigationBar = NavigationBar(
                style = NavigationBar.Style.TITLE,
                titleLogoAlignment = Alignment.CenterHorizontally,
                backgroundImageUri = Uri.EMPTY,
                logoImageUri = Uri.EMPTY,
                backgroundColor = Color.WHITE,
                titleColor = Color.BLACK,
                iconColor = Color.BLACK,
                borderColor = Color.LTGRAY,
            ),
            background = Background(
                backgroundImageUri = Uri.EMPTY,
                backgroundColor = Color.WHITE,
            ),
            list = List(
                titleColor = Color.BLACK,
                accessoryColor = Color.GRAY,
                bodyTextColor = Color.DKGRAY,
                backgroundColor = Color.WHITE,
                dividerColor = Color.LTGRAY,
                cellMargin = 0f.dp,
            ),
            tabBar = TabBar(
                backgroundColor = Color.WHITE,
                iconColor = Color.GRAY,
                selectedIconColor = Color.BLACK,
                animationType = TabBarAnimationType.NONE,
                textHidden = false,
                textBold = false,
            ),
            statusBar = StatusBar(
                style = StatusBarStyleType.LIGHT,
                backgroundColor = Color.WHITE,
            ),
            toolbar = Toolbar(
                backgroundColor = Color.WHITE,
            ),
            popupWindow = PopupWindow(
                closeButton = CloseButton(
                    backgroundColor = Color.WHITE,
                    iconColor = Color.BLACK,
                ),
            ),
            fullScreenWindow = FullScreenWindow(
                closeButton = CloseButton(
                    backgroundColor = Color.WHITE,
                    iconColor = Color.BLACK,
                ),
            ),
        )
    }
}
