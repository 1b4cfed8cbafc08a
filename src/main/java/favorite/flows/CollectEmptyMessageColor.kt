/*
 * Applies each emitted empty-message color to the fragment's empty-message text color, using
 * collector kind 1.
 */
package favorite.flows

import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment

internal suspend fun YLFavoriteFragment.CollectEmptyMessageColor() = viewModel.emptyMessageColor.collect(FavoriteEventCollector(
    this,
    1,
))
