/*
 * Feeds every saved-favorites event from the shared EventSingleton to a SwitchFlowCollector
 * holding this view model.
 */
package app.bio

import app.photo.flow.SwitchFlowCollector
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.features.telretor.YLBioViewModel

internal suspend inline fun YLBioViewModel.favoritesEventCollector(
) {
    EventSingleton.savedFavorites.events.collect(
        SwitchFlowCollector(
            8,
            this
        )
    )
}
