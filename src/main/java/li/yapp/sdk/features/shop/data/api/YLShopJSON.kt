package li.yapp.sdk.features.shop.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed
import li.yapp.sdk.model.gson.YLLink

/**
 * A shop feed. For the shop list, each entry is a shop (title = name, summary, link = its details)
 * and the feed is the screen. For a shop's details, the feed is the shop and its entries are the
 * rows of information shown under it (title, summary, an icon as content, a link).
 */
data class YLShopJSON(
    @SerializedName("feed") val feed: Feed = Feed(),
) {
    data class Feed(
        @SerializedName("signature") val signature: String = "",
        @SerializedName("address") val address: String = "",
        @SerializedName("description") val description: String = "",
        @SerializedName("prefecture") val prefecture: String = "",
        @SerializedName("latitude") val latitude: Double? = null,
        @SerializedName("longitude") val longitude: Double? = null,
        @SerializedName("images") val images: List<YLLink> = emptyList(),
        @SerializedName("showFavorite") val showFavorite: Boolean = false,
        @SerializedName("analytics") val analytics: YLAnalyticsScreen? = null,
        @SerializedName("analyticsEvent") val analyticsEvent: YLAnalyticsEvent? = null,
    ) : YLFeed<Entry>()

    data class Entry(
        @SerializedName("address") val address: String = "",
        @SerializedName("description") val description: String = "",
        @SerializedName("prefecture") val prefecture: String = "",
        @SerializedName("latitude") val latitude: Double? = null,
        @SerializedName("longitude") val longitude: Double? = null,
        @SerializedName("analyticsEvent") val analyticsEvent: YLAnalyticsEvent? = null,
    ) : YLEntry()
}
