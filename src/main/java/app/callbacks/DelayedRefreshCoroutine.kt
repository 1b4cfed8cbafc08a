/*
 * Launches a coroutine that waits 1.5 seconds and then refreshes the fragment; cancelling the
 * returned job first skips the refresh.
 */
package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment

fun CoroutineScope.delayedRefreshCoroutine(fragment: YLStampcardFragment): Job = launch {
    delay(1500)
    fragment.refresh()
}
