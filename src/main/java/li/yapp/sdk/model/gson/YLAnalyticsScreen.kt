package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/** The name under which a screen is tracked, and its id. */
data class YLAnalyticsScreen(
    @SerializedName("screenName")
    var screenName: String = "",
    @SerializedName("screenNameId")
    var screenNameId: String = "",
)
