package li.yapp.sdk.features.webview.presentation.util

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * What a page hands to the sendSMC bridge: the Marketing Cloud contact key ([subscriberKey]) and
 * the user attributes to set; either may be missing.
 */
@Keep
data class SMCUserAttributes(
    @SerializedName("subscriberKey")
    val subscriberKey: String? = null,
    @SerializedName("attributes")
    val attributes: Map<String, String>? = null,
)
