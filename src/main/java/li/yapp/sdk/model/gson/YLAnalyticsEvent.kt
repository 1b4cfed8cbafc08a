package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/** The analytics event the server gives a tappable item: sent as category, action and label. */
data class YLAnalyticsEvent(
    @SerializedName("category")
    var category: String = "",
    @SerializedName("action")
    var action: String = "",
    @SerializedName("label")
    var label: String = "",
)
