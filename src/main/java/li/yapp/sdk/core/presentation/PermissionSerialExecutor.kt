package li.yapp.sdk.core.presentation

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs permission work one piece at a time, so two permission dialogs are never asked for at once.
 * Work waits for the work queued before it.
 */
class PermissionSerialExecutor {
    private val mutex = Mutex()

    suspend fun execute(block: suspend () -> Unit) {
        mutex.withLock { block() }
    }
}
