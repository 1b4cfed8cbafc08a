/*
 * Runs the action on the holder's scope, cast to ActionScope, with the first and second values of
 * the pair.
 */
package app.anim

import app.anim2.ValueHolder

internal suspend inline fun ValueHolder.resultCollector(
    items: Pair<ActionInput, Any?>,
    crossinline action: suspend ActionScope.(ActionInput, Any?) -> Unit
) {
    val pair = items
    val key = pair.first
    val data = pair.second
    (scope as ActionScope).action(key, data)
}
