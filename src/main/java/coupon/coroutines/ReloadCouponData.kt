/*
 * Reloads one coupon's data through the use case and applies the result to the detail view model
 * on the main dispatcher. On success, the cached website and coupons become UI models before the
 * dependent state is refreshed. On failure, the error is logged, the save button is hidden and the
 * message is posted as a toast.
 */
package coupon.coroutines

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel

internal suspend fun YLCouponDetailViewModel.reloadData(couponId: String) {
    couponUseCase.reloadData(couponId)
        .onSuccess {
            val cache: Cacheable = it
            withContext(Dispatchers.Main) {
                website = cache.website?.toShopWebsiteUiModel()
                coupons = cache.coupons?.map { coupon ->
                    coupon.toMyCouponUiModel()
                }

                // These refreshes run only after website and coupons are replaced, so each one
                // reads the reloaded data.
                updateCouponList()
                synchronizeCouponChildren(initialPosition)
                updateRemainingSeconds(coupon)
                updateWhetherToShowUseLaterSection(coupon)
            }
        }
        .onFailure {
            error ->
            LogInstrumentation.e(YLCouponDetailViewModel.logTag, "[reloadData][error] error.message=${error.message}")
            withContext(Dispatchers.Main) {
                _fabSaveVisibility.value = View.GONE
                (_toastFail as MutableLiveData<String?>).value = error.message
            }
        }
}
