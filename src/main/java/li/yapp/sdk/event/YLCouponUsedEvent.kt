package li.yapp.sdk.event

import li.yapp.sdk.features.coupon.domain.YLCoupon

/** [coupon] was used, and is marked used. */
class YLCouponUsedEvent(val coupon: YLCoupon)
