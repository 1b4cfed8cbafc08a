/*
 * Runs the swipe collector only while the fragment is at least STARTED, and starts a fresh
 * collector on each restart.
 */
package app.scrollmenu.coroutine

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ScrollMenuSwipeStarter(
    private val customize: Fragment,
    private val collector: suspend (Boolean) -> Unit,
) {
    suspend fun start() {
        // Suspends until the lifecycle is destroyed; the block is cancelled on each stop.
        customize.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ScrollMenuSwipeCollector(customize, collector).collect()
        }
    }
}
