package li.yapp.sdk.features.form2.domain.entity

/**
 * The address found for a zip code; parts the lookup does not know are "".
 */
data class AddressInfo(
    val zipCode: String,
    val prefecture: String,
    val city: String,
    val address1: String,
    val address2: String,
    val address3: String,
)
