/*
 * Toggles the favorite state of a coupon detail. It reads the current state from the view model
 * rather than from the cell. On success it sends a favorite event only when adding, then starts
 * the done-event producer. On failure it logs and shows an error through the callback.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import coupon.coroutines.saveFavoriteDoneEventProducer
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell

class ToggleDetailFavoriteCoroutine(
    private val viewModel: YLCouponDetailViewModel,
    private val cell: YLCouponDetailCell
) {

    suspend operator fun invoke() {
        // For example, false here sends true to setFavorite, and after success the favorite event
        // is sent.
        val isFavorite = viewModel.isFavorite(cell.coupon.id)
        viewModel.favoriteUseCase.setFavorite(cell.coupon.id, !isFavorite).onSuccess {
            LogInstrumentation.d(YLCouponDetailViewModel.logTag, "[coupon][complete]")
            if(!isFavorite) {
                viewModel.sendFavoriteEvent()
            }
            // This runs as its own coroutine in viewModelScope, so invoke returns without waiting
            // for it and it ends when that scope is cancelled.
            viewModel.viewModelScope.launch {
                saveFavoriteDoneEventProducer()
            }
        }.onFailure { e ->
            LogInstrumentation.e(YLCouponDetailViewModel.logTag, "[coupon][error] error.message=" + e.message, e)
            viewModel.callback?.showFavoriteErrorMessage(
                errorType = ErrorType.fromNetWorkError(e)
            )
        }
    }
}
