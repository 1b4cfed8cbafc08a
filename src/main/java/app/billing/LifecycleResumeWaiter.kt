package app.billing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.v
import host.LifecycleHost

class LifecycleResumeWaiter(private val owner: LifecycleHost) {
    suspend fun await() {
        // Passes RESUMED with an empty block; await returns only once that call returns.
        owner.lifecycle.v(Lifecycle.State.RESUMED) {}
    }
}
