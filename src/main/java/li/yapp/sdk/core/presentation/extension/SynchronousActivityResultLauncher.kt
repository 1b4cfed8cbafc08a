package li.yapp.sdk.core.presentation.extension

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * An activity result launcher whose launch suspends until the result arrives. Like any launcher it
 * must be made before its activity or fragment is started.
 */
class SynchronousActivityResultLauncher<I, O>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>,
) {
    private var pending: CancellableContinuation<O?>? = null

    private val launcher: ActivityResultLauncher<I> =
        caller.registerForActivityResult(contract) { result ->
            val continuation = pending
            pending = null
            continuation?.resume(result)
        }

    /**
     * Launches [input] and returns its result. A launch made while another waits ends the earlier
     * one with null, since only one result comes back.
     */
    suspend fun launchSync(input: I): O? = suspendCancellableCoroutine { continuation ->
        pending?.resume(null)
        pending = continuation
        continuation.invokeOnCancellation {
            if (pending === continuation) pending = null
        }
        launcher.launch(input)
    }
}
