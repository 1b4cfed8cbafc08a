/*
 * Feeds the countdown flow for the given coupon id into a FragmentModule collector bound to this
 * view model.
 */
package coupon.coroutines

import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel

internal suspend fun YLCouponDetailViewModel.countdownIntervalCollector(couponId: Int) {
    countdownUseCase.getFlow(couponId).collect(FragmentModule(this))
}
