/*
 * Feeds the countdown flow built from remainingSeconds into a CountdownUpdater bound to this view
 * model.
 */
package coupon.coroutines

import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel

internal suspend fun YLCouponDetailViewModel.countdownCollector() {
    countdownUseCase.getFlow(remainingSeconds).collect(CountdownUpdater(this))
}
