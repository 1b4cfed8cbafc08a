package li.yapp.sdk.features.shop.data.api

import com.google.gson.annotations.SerializedName

/**
 * The position the app sends for a GPS check-in, in degrees.
 */
data class CheckinRequestBody(
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0,
)

/**
 * The shops near the sent position where the user can check in; [url] of each is opened when the
 * user picks it.
 */
data class CheckinJSON(
    @SerializedName("shops") val shops: List<Shop> = emptyList(),
) {
    data class Shop(
        @SerializedName("id") val id: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("address") val address: String = "",
        @SerializedName("url") val url: String = "",
    )
}
