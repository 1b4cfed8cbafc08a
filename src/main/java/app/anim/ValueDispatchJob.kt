/*
 * Stores the input on the holder before collecting changes through a HolderReader, passing each
 * received pair to resultCollector.
 */
package app.anim

import app.anim2.ValueHolder

internal suspend inline fun ValueHolder.valueDispatchJob(
    input: Any?,
    crossinline action: suspend ActionScope.(ActionInput, Any?) -> Unit
) {
    this.input = input
    collectChanges(HolderReader(this, 1)) { items: Pair<ActionInput, Any?> ->
        resultCollector(items, action)
    }
}
