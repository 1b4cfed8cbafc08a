package li.yapp.sdk.features.coupon.presentation.viewmodel

/**
 * A coupon without countdown was used: its time left no longer counts down and the screen shows it
 * as used.
 */
internal object SaveUsedCoupon {
    operator fun invoke(viewModel: YLCouponDetailViewModel) {
        viewModel.stopExpirationCountdown()
        viewModel.callback?.showUsedCoupon()
    }
}
