/*
 * Emits a favorite-save-done event through the shared savedFavorites event source.
 */
package coupon.coroutines

import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent

internal suspend fun saveFavoriteDoneEventProducer() {
    EventSingleton.savedFavorites.produceEvent(YLFavoriteSaveDoneEvent())
}
