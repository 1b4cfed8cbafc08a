/*
 * Gson model of the auth settings response. Every parameter has a default, so Kotlin also
 * generates a no-argument constructor, which Gson uses. Keys missing from the response therefore
 * keep these defaults: empty strings and empty nested objects, or null for idAuth and category.
 */
package li.yapp.sdk.features.auth.data.api

import com.google.gson.annotations.SerializedName

/**
 * The login screen's settings as the auth API returns them.
 */
data class AuthJSON(
    @SerializedName("design")
    val design: Design = Design(),
    @SerializedName("analytics")
    val analytics: Analytics = Analytics(),
    @SerializedName("idAuth")
    val idAuth: IdAuth? = null,
) {
    data class Design(
        @SerializedName("buttonColor")
        val buttonColor: String = "",
        @SerializedName("backgroundImageUrl")
        val backgroundImageUrl: String = "",
        @SerializedName("backgroundVideoUrl")
        val backgroundVideoUrl: String = "",
        @SerializedName("logoUrl")
        val logoUrl: String = "",
        @SerializedName("logoText")
        val logoText: String = "",
        @SerializedName("forgetPasswordOptionText")
        val forgetPasswordOptionText: String = "",
    )

    /**
     * category defaults to null rather than an empty string, unlike its neighbours.
     */
    data class Analytics(
        @SerializedName("screenName")
        val screenName: String = "",
        @SerializedName("screenNameId")
        val screenNameId: String = "",
        @SerializedName("category")
        val category: String? = null,
    )

    data class IdAuth(
        @SerializedName("idSuffix")
        val idSuffix: String = "",
    )
}
