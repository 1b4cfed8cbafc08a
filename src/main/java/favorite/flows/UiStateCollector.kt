/*
 * Maps each view-model UI state to the loading overlay, the data view or the error view, wiring
 * retry and back actions into the error view.
 */
package favorite.flows

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel

internal class UiStateCollector(
    private val fragment: YLFavoriteFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a UiState throws ClassCastException. Subtypes other than the three
        // listed fall through and are ignored.
        when (val state = value as FavoriteViewModel.UiState) {
            is FavoriteViewModel.UiState.Loading -> fragment.binding.loadingScreen.setVisibility(0)
            is FavoriteViewModel.UiState.Success -> {
                // 8 is View.GONE, and Loading uses 0, View.VISIBLE. The overlay is hidden before
                // the data is bound.
                fragment.binding.loadingScreen.setVisibility(8)
                fragment.setData(state.data)
            }
            is FavoriteViewModel.UiState.Error -> {
                fragment.binding.loadingScreen.setVisibility(8)
                // ErrorActionType.fromErrorType chooses the action from the error type. Kind 0
                // hides the error and reloads, and kind 1 navigates back.
                fragment.showErrorView(
                    state.errorType,
                    ErrorActionType.fromErrorType(
                        state.errorType,
                        FavoriteErrorAction(fragment, 0),
                        FavoriteErrorAction(fragment, 1),
                    ),
                )
            }
            else -> {}
        }
    }
}
