/*
 * Suspends the caller until the owner's lifecycle is at least RESUMED; the empty block makes it a
 * pure wait.
 */
package app.billing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast

class LifecycleResumeWaiter(private val owner: LifecycleOwner) {
    suspend fun await() {
        owner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {}
    }
}
