/*
 * Marks a cell's coupon as used through the use case. It logs completion on success, and the
 * message and throwable on failure, without returning any result to callers.
 */
package coupon.coroutines

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel

internal suspend fun YLCouponViewModel.useCouponAction(couponCell: YLCouponCell) {
    couponUseCase.useCoupon(couponCell.coupon.id)
        .onSuccess { LogInstrumentation.d(YLCouponViewModel.TAG, "[useCoupon][complete]") }
        .onFailure { t -> LogInstrumentation.e(YLCouponViewModel.TAG, "[useCoupon][error] error.message=" + t.message, t) }
}
