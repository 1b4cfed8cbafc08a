/*
 * Renders every emitted UI state of the view model through UiStateCollector.
 */
package favorite.flows

import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment

internal suspend fun YLFavoriteFragment.CollectUiState(): Nothing = viewModel.uiState.collect(UiStateCollector(this))
