/*
 * Gson model of the widget feed. The feed holds entries and a next time, and each entry holds
 * content with src and href plus a list of links.
 */
package li.yapp.sdk.features.widget.data.api

import com.google.gson.annotations.SerializedName
import java.util.Date

internal data class WidgetJSON(
    @SerializedName("feed")
    val feed: Feed
) {
    data class Feed(
        @SerializedName("entry")
        val entries: List<Entry>,
        @SerializedName("next")
        val next: Date
    ) {
        data class Entry(
            @SerializedName("content")
            val content: Content,
            @SerializedName("link")
            val links: List<Link>
        ) {
            data class Content(
                @SerializedName("src")
                val src: String,
                @SerializedName("href")
                val href: String
            )

            data class Link(
                @SerializedName("href")
                val href: String
            )
        }
    }
}
