package coupon.coroutines

import android.app.Application
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.R
import li.yapp.sdk.features.coupon.domain.CountdownState
import li.yapp.sdk.features.coupon.domain.RemainingTime
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel

/**
 * Shows the time left of a running countdown coupon on each tick: days from a whole day up, else
 * h:m:s. When no time is left the coupon shows as used.
 */
internal class CountdownUpdater(
    private val viewModel: YLCouponDetailViewModel,
) : FlowCollector<CountdownState> {

    override suspend fun emit(value: CountdownState) {
        when (value) {
            is CountdownState.OnStarted -> showRemainingTime(value.remainingTime)
            is CountdownState.InProgress -> showRemainingTime(value.remainingTime)
            CountdownState.Completed -> {
                viewModel.countdownRemain.postValue("")
                viewModel.callback?.showUsedCoupon()
            }
        }
    }

    private fun showRemainingTime(time: RemainingTime) {
        val application = viewModel.getApplication<Application>()
        val text = if (time.day > 0) {
            application.getString(R.string.coupon_detail_countdown_timer_days, time.day)
        } else {
            application.getString(R.string.coupon_detail_countdown_timer_hours, time.hour, time.minute, time.second)
        }
        viewModel.countdownRemain.postValue(text)
    }
}
