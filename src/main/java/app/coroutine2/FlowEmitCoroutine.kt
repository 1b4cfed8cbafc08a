/*
 * Forwards one value to the given collector, suspending until it is accepted.
 */
package app.coroutine2

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun flowEmitCoroutine(
    flow: FlowCollector<Any?>,
    value: Any?,
) {
    flow.emit(value)
}
