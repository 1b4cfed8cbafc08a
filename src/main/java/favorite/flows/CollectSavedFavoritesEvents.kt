/*
 * Reloads the fragment's data whenever the app-wide saved-favorites event stream emits, using
 * collector kind 0.
 */
package favorite.flows

import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment

internal suspend fun YLFavoriteFragment.CollectSavedFavoritesEvents(): Nothing = EventSingleton.savedFavorites.events.collect(FavoriteEventCollector(
    this,
    0,
))
