package app.callbacks

import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.event.YLCloseTelreTorDialogEvent
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment

/**
 * The stamp card's answer to a closed TelreTor popup (SwitchFlowCollector kind 17), run on the main
 * thread: as [closedDialogEventCollector], it resumes the card, drops the pending stamp and reloads.
 */
class CloseTelreTorDialogCallback(
    val fragment: YLStampcardFragment,
    val event: YLCloseTelreTorDialogEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.resumeIfNeeded()
        fragment.clearPendingData()
        fragment.reloadData()
    }
}
