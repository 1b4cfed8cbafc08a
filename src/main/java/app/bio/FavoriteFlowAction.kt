package app.bio

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.features.telretor.YLBioFragment

/**
 * Handles the result of a favorite toggled from a free-layout page ([Result] of the new state):
 * on success the screens showing favorites are told to reload, on failure the error is shown.
 */
internal class FavoriteFlowAction(
    private val fragment: YLBioFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as Result<*>
        result.onSuccess {
            EventSingleton.savedFavorites.produceEvent(YLFavoriteSaveDoneEvent())
        }.onFailure { t ->
            fragment.showReloadDataErrorSnackbar(ErrorType.fromNetWorkError(t))
        }
    }
}
