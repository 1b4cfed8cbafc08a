package li.yapp.sdk.core.extension

import kotlin.coroutines.cancellation.CancellationException

/**
 * Like [Result.onFailure], but a cancellation is not a failure: [action] is not called for a
 * [CancellationException].
 */
inline fun <T> Result<T>.onFailureWithoutCancel(action: (exception: Throwable) -> Unit): Result<T> {
    exceptionOrNull()?.let { exception ->
        if (exception !is CancellationException) action(exception)
    }
    return this
}
