/*
 * Launches a coroutine that publishes a new YLReloadFragmentEvent on the shared reloadFragment
 * event channel for its subscribers.
 */
package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLReloadFragmentEvent

fun CoroutineScope.reloadFragmentCoroutine(): Job = launch {
    EventSingleton.reloadFragment.produceEvent(YLReloadFragmentEvent())
}
