/*
 * Dispatches values from three different flows to fragment actions. The kind number picks how each
 * value is cast and handled, so every kind must be paired with a flow of the matching element
 * type.
 */
package favorite.flows

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment

// kind 0: saved-favorites event, 1: empty message color, otherwise: reload error snackbar
internal class FavoriteEventCollector(
    private val fragment: YLFavoriteFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the event's type. A value of any other type throws
                // ClassCastException, and no reload happens.
                @Suppress("UNUSED_VALUE")
                value as YLFavoriteSaveDoneEvent
                fragment.reloadData()
            }
            // Any boxed number is accepted. Long values keep only their low 32 bits after toInt,
            // and a null value makes the cast throw.
            1 -> fragment.binding.emptyMessage.setTextColor((value as Number).toInt())
            else -> fragment.showReloadDataErrorSnackbar(value as ErrorType)
        }
    }
}
