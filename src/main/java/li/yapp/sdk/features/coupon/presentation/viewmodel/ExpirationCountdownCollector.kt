package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Application
import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.R
import li.yapp.sdk.features.coupon.domain.CountdownState
import li.yapp.sdk.features.coupon.domain.RemainingTime
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponCell

/**
 * Shows the time left of one list cell while its countdown runs: days from a whole day up, else
 * h:m:s, in the long or the short colour. When the time is up the cell is masked as over: a
 * countdown coupon as used, a coupon with a period as expired.
 */
internal class ExpirationCountdownCollector(
    private val viewModel: YLCouponViewModel,
    private val cell: YLCouponCell,
) : FlowCollector<CountdownState> {

    override suspend fun emit(value: CountdownState) {
        when (value) {
            is CountdownState.OnStarted -> showRemainingTime(value.remainingTime)
            is CountdownState.InProgress -> showRemainingTime(value.remainingTime)
            CountdownState.Completed -> showFinished()
        }
    }

    private fun showRemainingTime(time: RemainingTime) {
        val application = viewModel.getApplication<Application>()
        val text = if (time.day > 0) {
            application.getString(R.string.coupon_remain_days, time.day)
        } else {
            application.getString(R.string.coupon_remain_hours, time.hour, time.minute, time.second)
        }
        // The flow ticks on the use case's dispatcher, so the values are posted.
        cell.expirationDate.postValue(text)
        cell.designConfig.expirationDateColor.postValue(
            if (time.day > 0) cell.designConfig.expirationLongDateColor else cell.designConfig.expirationShortDateColor
        )
    }

    private fun showFinished() {
        val isCountdown = cell.isCountdownCoupon && cell.coupon.type != YLCoupon.Type.REMAIN
        if (isCountdown) {
            cell.coupon.used = true
        }
        cell.expirationDate.postValue("")
        cell.usedLabelText.postValue(if (isCountdown) cell.usedText else cell.expiredText)
        cell.usedVisibility.postValue(View.VISIBLE)
        cell.maskVisibility.postValue(View.VISIBLE)
        cell.designConfig.maskColor.postValue(cell.designConfig.maskUsedColor)
    }
}
