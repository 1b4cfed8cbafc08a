/*
 * Sends one Unit into the producer channel on each back stack change, keeping the listener
 * registered until the channel closes.
 */
package app.coroutine2

import androidx.fragment.app.FragmentManager

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun scopedLaunchCoroutine(scope: ProducerScope<Unit>, fragmentHostParentFragmentBackPressed: FragmentManager) {
    val showBehavior = FragmentManager.OnBackStackChangedListener {
        // trySend never suspends, so a signal is dropped when the channel is full or closed.
        scope.trySend(Unit)
    }
    fragmentHostParentFragmentBackPressed.addOnBackStackChangedListener(showBehavior)

    // Unregisters the listener once the flow is closed
    val cleanupWorker: () -> Unit = {
        fragmentHostParentFragmentBackPressed.removeOnBackStackChangedListener(showBehavior)
    }

    scope.awaitClose(cleanupWorker)
}
