package li.yapp.sdk.features.coupon.domain

/**
 * A coupon's details screen: the coupon ([id], [title]), what is shown of it and the blocks of
 * information under it.
 */
data class YLCouponDetailData(
    val id: String,
    val title: String,
    val couponData: YLCouponDetailCell,
    val informationCells: List<InformationCell>,
)
