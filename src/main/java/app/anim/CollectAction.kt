/*
 * Runs the action on the holder's scope, cast to ActionScope, with the given input.
 */
package app.anim

import app.anim2.ValueHolder

internal suspend inline fun ValueHolder.collectAction(
    input: ActionInput,
    crossinline action: suspend ActionScope.(ActionInput) -> Unit
) {
    (scope as ActionScope).action(input)
}
