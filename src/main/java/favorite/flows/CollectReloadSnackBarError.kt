/*
 * Shows a reload-error snackbar for each error emitted by the view model, using collector kind 2.
 */
package favorite.flows

import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment

/**
 * The Nothing return type means the collection never returns normally and ends only when
 * cancelled.
 */
internal suspend fun YLFavoriteFragment.CollectReloadSnackBarError(): Nothing = viewModel.reloadSnackBarError.collect(FavoriteEventCollector(
    this,
    2,
))
