package li.yapp.sdk.features.stampcard.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A stamp card: one entry per stamp cell, in grid order.
 */
@Keep
data class YLStampcardJSON(
    @SerializedName("feed")
    val feed: Feed = Feed(),
) {
    @Keep
    class Feed : YLFeed<Entry>()

    /**
     * A stamp cell: its [image]s and, through its link, where a tap on it leads.
     */
    @Keep
    class Entry : YLEntry() {
        @JvmField
        @SerializedName("image")
        var image: Image = Image()

        /** The address a tap opens; empty when the cell has no link. */
        val urlLink: String
            get() = getUrlYLLink()?.href.orEmpty()
    }

    /**
     * The cell's background, the stamp drawn once it is stamped and a badge over it.
     */
    @Keep
    data class Image(
        @SerializedName("background")
        val background: ImageItem = ImageItem(),
        @SerializedName("stamp")
        val stamp: ImageItem = ImageItem(),
        @SerializedName("badge")
        val badge: ImageItem = ImageItem(),
    )

    /**
     * [type] is a MIME type; an image is shown only when it starts with "image/".
     */
    @Keep
    data class ImageItem(
        @SerializedName("type")
        val type: String = "",
        @SerializedName("src")
        val src: String = "",
        @SerializedName("size")
        val size: Size = Size(),
    )

    /** In pixels of the source image. */
    @Keep
    data class Size(
        @SerializedName("width")
        val width: Int = 0,
        @SerializedName("height")
        val height: Int = 0,
    )
}
