package li.yapp.sdk.features.coupon.domain

/**
 * A coupon list screen: its cells (coupons in use, in feed order), title and id.
 */
data class YLCouponData(
    val cells: List<YLCouponCell>,
    val title: String?,
    val id: String,
)
