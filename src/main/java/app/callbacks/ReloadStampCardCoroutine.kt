/*
 * Fetches the stampcard feed for the fragment's tab bar link, then hands the fragment its title,
 * id, tracking call and view update. If the feed's updated value differs from lastUpdated, it
 * refreshes the grid adapter, and with showWaitDialog set it also schedules the stamp-added toast
 * and, if a wait dialog exists, a delayed refresh. Any failure other than cancellation is logged
 * and shown as an error snackbar.
 */
package app.callbacks

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment

fun CoroutineScope.reloadStampCardCoroutine(
    fragment: YLStampcardFragment,
    isAnonymous: Boolean,
    showWaitDialog: Boolean
): Job = launch {
    try {
        val stampCardJson = fragment
            .apiService
            .getStampCard(fragment.tabbarLink.href)

        if (!isAnonymous) {
            fragment.showNetworkWarningSnackbar(SnackbarWarningTarget.CHILD_FRAGMENT)
        }

        fragment.apply {
            feedTitle = stampCardJson.feed.title
            feedId = stampCardJson.feed.id
            sendScreenTracking()
            updateViews(requireContext(), stampCardJson)
        }

        // An unchanged updated value means nothing new to draw, so the adapter and waitDialogEntry
        // are left untouched.
        if (fragment.lastUpdated == stampCardJson.feed.updated.toString()) {
            return@launch
        }
        if (showWaitDialog) {
            stampAddedToastCoroutine(fragment)
            fragment.setWaitDialogEntry(stampCardJson.feed.entry, fragment.waitDialogEntry)
            if (fragment.existsWaitDialog()) {
                delayedRefreshCoroutine(fragment)
            }
        }
        fragment.updateAdapter(stampCardJson, showWaitDialog)
        // The stored entries are passed as the previous list to setWaitDialogEntry on the next
        // reload.
        fragment.waitDialogEntry = stampCardJson.feed.entry
    } catch (e: Exception) {
        // Cancellation is rethrown so that cancelling the job stops the coroutine instead of
        // showing an error snackbar.
        if (e is CancellationException) throw e
        LogInstrumentation.e(
            YLStampcardFragment.TAG,
            "[reloadData] e.getMessage()=" + e.message, e)
        fragment.showReloadDataErrorSnackbar()
    }
}
