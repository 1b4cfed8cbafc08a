package li.yapp.sdk.features.coupon.domain

/**
 * A block of text on a coupon's details, such as how to use it or notes.
 */
data class InformationCell(
    val title: String,
    val body: String,
)
