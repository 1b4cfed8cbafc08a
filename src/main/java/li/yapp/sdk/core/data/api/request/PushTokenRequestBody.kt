package li.yapp.sdk.core.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the push token registration: the device's Firebase Cloud Messaging token and the
 * sender it was issued for.
 */
data class PushTokenRequestBody(
    @SerializedName("token")
    val token: String = "",
    @SerializedName("senderId")
    val senderId: String = "",
)
