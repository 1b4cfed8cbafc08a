package li.yapp.sdk.core.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to the main-layout call: the design of the app and its navigation items.
 *
 * JSON keys are camelCase and equal to the property names. Every property has a default, so Gson
 * builds instances through the no-arg constructor and a key missing from the response keeps its
 * default instead of null. Colours are "#RRGGBB" strings; an empty or unparsable one falls back to
 * the default design colour in the mapper.
 */
data class LayoutJSON(
    @SerializedName("moreTitle")
    val moreTitle: String = "",
    @SerializedName("base")
    val base: Base = Base(),
    @SerializedName("navigationBar")
    val navigationBar: NavigationBar = NavigationBar(),
    @SerializedName("tabBar")
    val tabBar: TabBar = TabBar(),
) {
    data class Base(
        @SerializedName("appearance")
        val appearance: Appearance = Appearance(),
    ) {
        data class Appearance(
            @SerializedName("tableViewBackground")
            val tableViewBackground: String? = null,
            @SerializedName("tableViewBackgroundColor")
            val tableViewBackgroundColor: String = "",
            @SerializedName("tableViewCellTextColor")
            val tableViewCellTextColor: String = "",
            @SerializedName("tableViewCellAccessoryTextColor")
            val tableViewCellAccessoryTextColor: String = "",
            @SerializedName("tableViewCellDetailTextColor")
            val tableViewCellDetailTextColor: String = "",
            @SerializedName("tableViewCellBackgroundColor")
            val tableViewCellBackgroundColor: String = "",
            @SerializedName("tableViewCellBorderColor")
            val tableViewCellBorderColor: String = "",
            /** A number of pixels, as a string. */
            @SerializedName("tableViewCellMargin")
            val tableViewCellMargin: String = "",
            @SerializedName("toolbarTintColor")
            val toolbarTintColor: String = "",
            @SerializedName("closeButtonPopupDisplayBackgroundColor")
            val closeButtonPopupDisplayBackgroundColor: String = "",
            @SerializedName("closeButtonPopupDisplayIconColor")
            val closeButtonPopupDisplayIconColor: String = "",
            @SerializedName("closeButtonFullScreenDisplayBackgroundColor")
            val closeButtonFullScreenDisplayBackgroundColor: String = "",
            @SerializedName("closeButtonFullScreenDisplayIconColor")
            val closeButtonFullScreenDisplayIconColor: String = "",
        )
    }

    data class NavigationBar(
        @SerializedName("appearance")
        val appearance: Appearance = Appearance(),
        @SerializedName("leftButtons")
        val leftButtons: List<NavigationItem> = emptyList(),
        @SerializedName("rightButtons")
        val rightButtons: List<NavigationItem> = emptyList(),
    ) {
        /**
         * [displayItem] is "TITLE", "LOGO" or "TITLE_AND_LOGO"; [displayPosition] is "CENTER" or
         * "LEFT"; [statusBarStyle] is "LIGHT" or "DARK".
         */
        data class Appearance(
            @SerializedName("displayItem")
            val displayItem: String = "",
            @SerializedName("displayPosition")
            val displayPosition: String = "",
            @SerializedName("background")
            val background: String? = null,
            @SerializedName("logo")
            val logo: Logo? = null,
            @SerializedName("backgroundColor")
            val backgroundColor: String = "",
            @SerializedName("titleColor")
            val titleColor: String = "",
            @SerializedName("iconColor")
            val iconColor: String = "",
            @SerializedName("borderColor")
            val borderColor: String = "",
            @SerializedName("statusBarStyle")
            val statusBarStyle: String = "",
        ) {
            data class Logo(
                @SerializedName("src")
                val src: String? = null,
            )
        }
    }

    data class TabBar(
        @SerializedName("appearance")
        val appearance: Appearance = Appearance(),
        @SerializedName("items")
        val items: List<NavigationItem> = emptyList(),
    ) {
        /** [animationStyleOnTapped] is "NONE" or "SCALE". */
        data class Appearance(
            @SerializedName("backgroundColor")
            val backgroundColor: String = "",
            @SerializedName("iconColor")
            val iconColor: String = "",
            @SerializedName("selectedIconColor")
            val selectedIconColor: String = "",
            @SerializedName("animationStyleOnTapped")
            val animationStyleOnTapped: String = "",
            @SerializedName("notShowText")
            val notShowText: Boolean = false,
            @SerializedName("titleBold")
            val titleBold: Boolean = false,
        )
    }

    /** A tab bar item or navigation bar button. */
    data class NavigationItem(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("icon")
        val icon: Icon = Icon(),
        @SerializedName("link")
        val link: Link = Link(),
    ) {
        /** [src] is an icon name or URL; [filter] is "NONE" or "COLOR". */
        data class Icon(
            @SerializedName("src")
            val src: String = "",
            @SerializedName("filter")
            val filter: String = "",
        )

        /** [type] is the mime type the destination is routed on. */
        data class Link(
            @SerializedName("href")
            val href: String = "",
            @SerializedName("type")
            val type: String = "",
            @SerializedName("rel")
            val rel: String = "",
        )
    }
}
