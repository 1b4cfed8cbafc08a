package app.coroutine2

import Nb.W_2

internal suspend fun flowEmitCoroutine(
    flow: W_2<Any?>,
    value: Any?,
) {
    // Suspends the caller as long as emit does; value may be null.
    flow.emit(value)
}
