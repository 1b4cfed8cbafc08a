package li.yapp.sdk.features.webview.data.api

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The settings of a web view tab (custom_detail.json): the first feed link is the page the tab
 * opens.
 */
@Keep
data class YLCustomDetailJSON(
    @SerializedName("feed")
    val feed: Feed = Feed(),
) {
    /**
     * [overridableHttpHeaderField] lists the headers added when loading pages of other domains.
     */
    @Keep
    class Feed : YLFeed<Entry>() {
        @JvmField
        @SerializedName("overridableHttpHeaderField")
        var overridableHttpHeaderField: List<HttpHeaderField> = emptyList()

        /**
         * The tab's behaviour, read from the feed's categories "auto-reload" and "go-back" ("1" or
         * "true" turn them on).
         */
        fun getParsedCategory(context: Context): ParsedCategory = ParsedCategory(
            isAutoReloading = isOn(category.getCategoryValue(context, "auto-reload")),
            canGoBack = isOn(category.getCategoryValue(context, "go-back")),
        )

        private fun isOn(value: String?): Boolean = value == "1" || value == "true"
    }

    @Keep
    class Entry : YLEntry()

    /**
     * The header [field] with [value], sent to pages whose host is [domain] or one of its
     * subdomains.
     */
    @Keep
    data class HttpHeaderField(
        @SerializedName("domain")
        val domain: String = "",
        @SerializedName("field")
        val field: String = "",
        @SerializedName("value")
        val value: String = "",
    )

    /**
     * [isAutoReloading]: the page reloads each time the tab is shown again; [canGoBack]: the back
     * key goes back in the page's history.
     */
    data class ParsedCategory(
        val isAutoReloading: Boolean,
        val canGoBack: Boolean,
    )
}
