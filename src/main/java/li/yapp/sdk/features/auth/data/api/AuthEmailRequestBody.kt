package li.yapp.sdk.features.auth.data.api

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's email address, sent to the server.
 */
data class AuthEmailRequestBody(
    @SerializedName("email")
    val email: String = "",
)
