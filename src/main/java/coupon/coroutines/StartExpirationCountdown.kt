/*
 * Suspending wrapper that starts the view model's expiration countdown for a single coupon cell.
 */
package coupon.coroutines

import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel

internal suspend fun YLCouponViewModel.startExpirationCountdownAction(coupon: YLCouponCell) {
    startExpirationCountdown(coupon)
}
