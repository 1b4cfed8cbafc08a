/*
 * Marks a coupon as used through couponUseCase and then updates the detail view model. A
 * non-countdown coupon is saved on the main thread, a global used event is produced, and the
 * review use case is notified. A countdown coupon instead reloads its data from requestUrl to
 * refresh the countdown fields, then refreshes the used state on the main thread. Both paths post
 * the formatted used date. On failure the use button is enabled again and an error is shown.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Application
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLCouponUsedEvent
import li.yapp.sdk.features.coupon.domain.YLCoupon
import java.text.SimpleDateFormat
import java.util.Date

class UseCouponCoroutine(
    private val viewModel: YLCouponDetailViewModel,
    private val coupon: YLCoupon
) {

    suspend operator fun invoke() {
        viewModel.couponUseCase.useCoupon(coupon.id).onSuccess {
            LogInstrumentation.d(YLCouponDetailViewModel.logTag, "[useCoupon][complete]")
            viewModel.sendUseEvent()
            // The same Date fills lastusedDate and the displayed text, so the two match.
            val usedDate = Date()
            coupon.used = true
            coupon.lastusedDate = usedDate
            if(!viewModel.isCountdownCoupon) {
                withContext(Dispatchers.Main) {
                    SaveUsedCoupon.invoke(
                        viewModel = viewModel
                    )
                }
                EventSingleton.usedCoupon.produceEvent(YLCouponUsedEvent(coupon))
                viewModel.reviewUseCase.usedCoupon()
            } else {
                val requestUrl = viewModel.requestUrl
                // With a null requestUrl the reload is skipped, but the used state is still
                // refreshed.
                if (requestUrl != null) {
                    // getOrThrow rethrows a reload failure out of the outer onSuccess block. The
                    // outer onFailure does not catch it, and the refresh and date post are
                    // skipped.
                    viewModel.couponUseCase.reloadData(requestUrl = requestUrl).onSuccess {
                        val data = it.get()
                        viewModel.countdownStopped = data.couponData.isCountdownStarted
                        viewModel.remainingSeconds = data.couponData.countdownRemainTime
                    }.getOrThrow()
                }
                withContext(Dispatchers.Main) { RefreshCouponUsedState.invoke(viewModel = viewModel) }
            }
            // postValue hands the value to the main thread, so this works on any dispatcher; the
            // pattern comes from a string resource.
            viewModel.usedDate.postValue(SimpleDateFormat(viewModel.getApplication<Application>().getString(R.string.coupon_used_date_format)).format(usedDate))
        }.onFailure { e ->
            LogInstrumentation.e(YLCouponDetailViewModel.logTag, "[useCoupon][error] error.message=" + e.message, e)
            // The button is enabled again so the user can try again.
            viewModel.useButtonEnabled = true
            val errorType = ErrorType.fromNetWorkError(e)
            viewModel.callback?.showUseErrorMessage(errorType)
        }
    }
}
