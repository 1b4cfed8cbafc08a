package li.yapp.sdk.features.atom.presentation.viewmodel

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics

/**
 * What the atom composables report to the screen's owner (the view model).
 */
interface AtomInterface {
    /**
     * 引数のイベントを処理する
     */
    fun event(event: Event)

    /**
     * スペースの計測結果（コンテンツの高さとマージン、パディング）を報告する
     */
    fun reportSpaceMeasurementResult(
        contentsHeight: Dp,
        margin: RectDp,
        padding: RectDp,
    )

    sealed interface Event {
        /** Load the page again (the error screen's retry). */
        data object ReloadContent : Event

        /** A tap on something with a link: open [action] and send [eventTracking]. */
        data class LinkAction(
            val action: Action,
            val eventTracking: EventAnalytics,
        ) : Event

        /** Go back, as the system back button does. */
        data object Back : Event
    }
}
