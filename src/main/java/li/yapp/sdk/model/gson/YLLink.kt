package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * A link of the server's feeds: where it points ([href]), what it opens ([type], a MIME type such
 * as "text/html" or "application/json") and its relation to the entry ([rel], e.g. "alternate").
 */
data class YLLink(
    @SerializedName("href")
    var href: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("rel")
    var rel: String = "",
    @SerializedName("title")
    var title: String = "",
) {
    /**
     * True when [href] is a web address that can be loaded (http or https).
     */
    fun canLoadUrl(): Boolean =
        href.startsWith("http://", ignoreCase = true) || href.startsWith("https://", ignoreCase = true)
}
