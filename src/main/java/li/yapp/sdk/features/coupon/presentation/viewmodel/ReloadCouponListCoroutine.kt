/*
 * Reloads a coupon list: it first fetches the favorite coupon ids, then reloads the list with them
 * and pushes the result into the view model's state, empty-list visibility, cell flow and screen
 * tracking. The favorite lookup must succeed first, because its ids are passed into the reload. If
 * it fails, the state becomes Error and no reload is made. A successful reload that came from
 * cache still shows the data, then also shows a reload error on the main thread.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.view.View
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.presentation.view.model.ErrorType

class ReloadCouponListCoroutine(
    private val viewModel: YLCouponViewModel,
    private val couponListId: String
) {

    suspend operator fun invoke() {
        // A failure sets Error and returns at once; a null exception maps to UnknownError, and a
        // success that yields null throws IllegalStateException.
        val favoriteCouponIds = viewModel.favoriteUseCase.getFavoriteIds().getOrElse { exception ->
            viewModel._state.value = YLCouponViewModel.State.Error(
                errorType = exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
            )
            return
        } ?: error("Succeeded to call getFavoriteIds, but result is null.")
        viewModel.couponUseCase.reloadData(couponListId, favoriteCouponIds.get()).onSuccess {
            val data = it.get()
            LogInstrumentation.d(YLCouponViewModel.TAG, "[reloadData][success] data=$data")
            viewModel.noCouponVisibility.value = if (data.cells.isEmpty()) View.VISIBLE else View.GONE
            // Running countdowns are stopped before the new cells replace the Loaded state.
            viewModel.stopAllExpirationCountdown()
            viewModel._state.value = YLCouponViewModel.State.Loaded(
                title = data.title ?: "",
                data = data.cells
            )
            viewModel.mutableCellsFlow.tryEmit(data.cells)
            viewModel.callback?.sendScreen(
                title = data.title ?: "",
                id = data.id
            )
            // If either source came from cache, the list's exception wins, so a fresh list with
            // cached favorites reports the favorites' exception.
            if(it.isCache || favoriteCouponIds.isCache) {
                val exception = it.exception ?: favoriteCouponIds.exception
                val errorType = exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
                withContext(Dispatchers.Main) { ShowReloadErrorState.invoke(viewModel = viewModel, errorType = errorType) }
            }
        }.onFailure {
            LogInstrumentation.e(YLCouponViewModel.TAG, "[reloadData][error] error.message=" + it.message, it)
            viewModel._state.value = YLCouponViewModel.State.Error(
                errorType = ErrorType.fromNetWorkError(it)
            )
        }
    }
}
