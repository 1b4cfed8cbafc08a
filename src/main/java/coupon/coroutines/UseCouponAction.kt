package coupon.coroutines

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel
import logging.ErrorLogger

internal suspend fun YLCouponViewModel.useCouponAction(couponCell: YLCouponCell) {
    // Failure is only logged; nothing is rethrown and no UI state changes here.
    couponUseCase.useCoupon(couponCell.coupon.id)
        .onSuccess { LogInstrumentation.d(YLCouponViewModel.TAG, "[useCoupon][complete]") }
        .onFailure { t -> ErrorLogger.logError("[useCoupon][error] error.message=", t.message, YLCouponViewModel.TAG, t) }
}
