package li.yapp.sdk.features.coupon.presentation.viewmodel

/**
 * A countdown coupon was used: the screen switches to the running countdown, which starts from the
 * time left the server gave.
 */
internal object RefreshCouponUsedState {
    operator fun invoke(viewModel: YLCouponDetailViewModel) {
        viewModel.callback?.useCountdownCoupon()
        if (viewModel.countdownStopped && viewModel.remainingSeconds > 0) {
            viewModel.callback?.showCountdownCoupon()
            viewModel.startCountdownCouponCountdown()
        }
    }
}
