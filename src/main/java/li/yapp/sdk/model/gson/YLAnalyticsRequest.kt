package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * One record sent to the analytics server: the device and app it came from, and [data], the
 * recorded event or screen ([Data]) as JSON.
 */
data class YLAnalyticsRequest(
    @SerializedName("udid")
    val udid: String = "",
    @SerializedName("sku")
    val sku: String = "",
    @SerializedName("activationCode")
    val activationCode: String = "",
    @SerializedName("data")
    val data: String = "",
    @SerializedName("timestamp")
    val timestamp: String = "",
    @SerializedName("platform")
    val platform: String = "",
    @SerializedName("platformVersion")
    val platformVersion: String = "",
    @SerializedName("appVersion")
    val appVersion: String = "",
    @SerializedName("advertisingId")
    val advertisingId: String? = null,
) {
    /** An event (category, action, label, value) or a screen view (names of it and the one before). */
    data class Data(
        @SerializedName("category")
        val category: String? = null,
        @SerializedName("action")
        val action: String? = null,
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("value")
        val value: Long? = null,
        @SerializedName("screenName")
        val screenName: String? = null,
        @SerializedName("screenNameId")
        val screenNameId: String? = null,
        @SerializedName("prevScreenName")
        val prevScreenName: String? = null,
        @SerializedName("prevScreenNameId")
        val prevScreenNameId: String? = null,
        @SerializedName("externalMemberId")
        val externalMemberId: String? = null,
    )
}
