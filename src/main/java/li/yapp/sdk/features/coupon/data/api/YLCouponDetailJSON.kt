package li.yapp.sdk.features.coupon.data.api

import com.google.gson.annotations.SerializedName
import java.util.Date
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A coupon's details: the feed is the coupon (id, title, description as subtitle, its settings among
 * the categories as in [YLCouponJSON.ParsedCategory], its links with rel "related" as web links).
 */
data class YLCouponDetailJSON(
    @SerializedName("feed") val feed: Feed = Feed(),
) {
    data class Feed(
        @SerializedName("content") val content: YLContent? = null,
        @SerializedName("startDate") val startDate: Date? = null,
        @SerializedName("endDate") val endDate: Date? = null,
        @SerializedName("expirationType") val expirationType: String = "",
        @SerializedName("countdown") val countdown: YLCouponJSON.Countdown = YLCouponJSON.Countdown(),
        @SerializedName("couponCode") val couponCode: String = "",
        @SerializedName("qr") val qr: Boolean = false,
        @SerializedName("state") val state: YLCouponJSON.State = YLCouponJSON.State(),
        @SerializedName("information") val information: List<Information> = emptyList(),
    ) : YLFeed<YLEntry>()

    /** A block of text under the coupon (how to use it, notes). */
    data class Information(
        @SerializedName("title") val title: String = "",
        @SerializedName("body") val body: String = "",
    )
}
