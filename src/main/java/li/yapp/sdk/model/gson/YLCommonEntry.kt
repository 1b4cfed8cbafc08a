package li.yapp.sdk.model.gson

import android.content.Context
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLImageUtil
import java.util.Date

/**
 * One entry of the server's feeds (the fields every feature's entries share). Features' JSON
 * classes extend it with their own fields.
 */
open class YLCommonEntry {
    @JvmField
    @SerializedName("id")
    var id: String = ""

    @JvmField
    @SerializedName("title")
    var title: String = ""

    @JvmField
    @SerializedName("summary")
    var summary: String = ""

    @JvmField
    @SerializedName("updated")
    var updated: Date? = null

    @JvmField
    @SerializedName("link")
    var link: List<YLLink> = emptyList()

    @JvmField
    @SerializedName("category")
    var category: YLCategoryList = YLCategoryList()

    @JvmField
    @SerializedName("content")
    var content: YLContent? = null

    /**
     * The link the entry opens: its first "alternate" link, else its first link, else null.
     */
    fun getUrlYLLink(): YLLink? =
        link.firstOrNull { it.rel == REL_ALTERNATE } ?: link.firstOrNull()

    /** The URL of the entry's image, or an empty string when it has no content. */
    val contentImageUrl: String
        get() = content?.src.orEmpty()

    /** The pixel size of the entry's image (see [YLImageUtil.parseImageUrlToSize]), or null. */
    fun getContentImageSize(context: Context): YLImageUtil.Size? =
        content?.src?.let { YLImageUtil.parseImageUrlToSize(context, it) }

    companion object {
        private const val REL_ALTERNATE = "alternate"
        private const val TYPE_HTML = "text/html"
        private const val TYPE_JSON = "application/json"

        /**
         * An entry made for [link] alone, so a screen can be opened for a link that came from no
         * feed.
         */
        @JvmStatic
        fun makeFakeEntry(link: YLLink): YLCommonEntry =
            YLCommonEntry().apply {
                this.link = listOf(link)
            }

        /**
         * An entry for [url] opened as [type].
         */
        @JvmStatic
        fun makeFakeEntry(context: Context, url: String, type: String): YLCommonEntry =
            makeFakeEntry(YLLink(href = url, type = type, rel = REL_ALTERNATE))

        /**
         * An entry for [url]: a web page for a web view link, the server's JSON content for any
         * other.
         */
        @JvmStatic
        fun makeFakeEntry(context: Context, url: String): YLCommonEntry {
            val type = if (YLAPIUtil.isWebViewLink(context, url)) TYPE_HTML else TYPE_JSON
            return makeFakeEntry(context, url, type)
        }
    }
}
