/*
 * Flips a list cell's favorite flag through favoriteUseCase and changes the cell only after the
 * call succeeds. On success the callback is told to update favorites; on failure it shows an error
 * message. A favorite event is sent only when the coupon was added, never when it was removed.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.coupon.domain.YLCouponCell

class ToggleCouponFavoriteCoroutine(
    private val viewModel: YLCouponViewModel,
    private val cell: YLCouponCell
) {

    suspend operator fun invoke() {
        // The old flag is kept before the call, so the later checks still see it after onSuccess
        // flips cell.isFavorite; for example, false sends true and then triggers the add event.
        val isFavorite = cell.isFavorite
        val result = viewModel.favoriteUseCase.setFavorite(
            couponId = cell.coupon.id,
            isFavorite = !isFavorite
        )
        result.onSuccess {
            cell.isFavorite = !isFavorite
            viewModel.callback?.updateFavorites()
            LogInstrumentation.d(YLCouponViewModel.TAG, "[coupon][complete]")
        }.onFailure {
            LogInstrumentation.e(YLCouponViewModel.TAG, "[coupon][error] error.message=" + it.message, it)
            viewModel.callback?.showFavoriteErrorMessage(
                errorType = ErrorType.fromNetWorkError(it)
            )
        }
        // This runs outside onSuccess, so it checks the result and sends the favorite event only
        // when adding succeeded.
        if(!isFavorite && result.isSuccess) {
            viewModel.callback?.sendFavoriteEvent(
                couponId = cell.coupon.id,
                couponTitle = cell.title.value ?: ""
            )
        }
    }
}
