package li.yapp.sdk.features.scrollmenu.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The scroll menu feed: each entry is a menu item (its icon in the content, its page in the
 * first link, its colours in its appearance); the feed's appearance lays out the bar. Colours
 * are "#RRGGBB" or "#AARRGGBB"; lengths are in dp, text sizes in sp.
 */
class ScrollMenuJSON {
    @SerializedName("feed")
    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>() {
        @SerializedName("appearance")
        var appearance: Appearance = Appearance()
    }

    class Entry : YLEntry() {
        @SerializedName("appearance")
        var appearance: EntryAppearance = EntryAppearance()
    }

    data class Appearance(
        @SerializedName("menuHeight")
        val menuHeight: Float = 44f,
        @SerializedName("menuPadding")
        val menuPadding: Spacing = Spacing(),
        @SerializedName("textSize")
        val textSize: Float = 14f,
        @SerializedName("fontWeight")
        val fontWeight: Int = 400,
        @SerializedName("indicatorPosition")
        val indicatorPosition: String = "back",
        @SerializedName("indicatorMargin")
        val indicatorMargin: Spacing = Spacing(),
        @SerializedName("indicatorRadius")
        val indicatorRadius: Float = 0f,
        @SerializedName("loop")
        val loop: Boolean = true,
    )

    data class Spacing(
        @SerializedName("left")
        val left: Int = 0,
        @SerializedName("top")
        val top: Int = 0,
        @SerializedName("right")
        val right: Int = 0,
        @SerializedName("bottom")
        val bottom: Int = 0,
    )

    data class EntryAppearance(
        @SerializedName("iconColor")
        val iconColor: String = "",
        @SerializedName("titleColor")
        val titleColor: String = "",
        @SerializedName("backgroundColor")
        val backgroundColor: String = "",
        @SerializedName("selectedIconColor")
        val selectedIconColor: String = "",
        @SerializedName("selectedTitleColor")
        val selectedTitleColor: String = "",
        @SerializedName("selectedBackgroundColor")
        val selectedBackgroundColor: String = "",
        @SerializedName("indicatorColor")
        val indicatorColor: String = "",
    )
}
