package li.yapp.sdk.features.form2.data.api

import com.google.gson.annotations.SerializedName

/**
 * The address the server found for a zip code.
 */
data class Form2AddressJSON(
    @SerializedName("zipCode") val zipCode: String = "",
    @SerializedName("prefecture") val prefecture: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("address1") val address1: String = "",
    @SerializedName("address2") val address2: String = "",
    @SerializedName("address3") val address3: String = "",
)
