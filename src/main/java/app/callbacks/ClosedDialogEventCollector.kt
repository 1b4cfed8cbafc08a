/*
 * Listens on the closedTelreTorDialog event stream and, for each event, resumes the stampcard
 * fragment if needed, clears its pending data, then reloads it.
 */
package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment

fun CoroutineScope.closedDialogEventCollector(fragment: YLStampcardFragment): Job = launch {
    // Collection suspends here until the returned job or its scope is cancelled.
    EventSingleton.closedTelreTorDialog.events.collect {
        fragment.resumeIfNeeded()
        fragment.clearPendingData()
        fragment.reloadData()
    }
}
