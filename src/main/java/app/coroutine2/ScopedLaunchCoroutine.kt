package app.coroutine2

import app.form2.support.BackStackChangeListener

import g2.FragmentHost

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun scopedLaunchCoroutine(scope: ProducerScope<Unit>, fragmentHostParentFragmentBackPressed: FragmentHost) {
    val showBehavior = BackStackChangeListener {
        // trySend never suspends, so if the channel is full or closed this signal is dropped.
        scope.trySend(Unit)
    }
    fragmentHostParentFragmentBackPressed.addListener(showBehavior)

    // Unregisters the listener once the flow is closed
    val cleanupWorker: () -> Unit = {
        fragmentHostParentFragmentBackPressed.removeListener(showBehavior)
    }

    // Keeps the producer suspended; returning early would close the channel at once.
    scope.awaitClose(cleanupWorker)
}
