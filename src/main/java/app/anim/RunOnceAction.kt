/*
 * Collects changes through a HolderReader on this holder, passing each input to collectAction.
 */
package app.anim

import app.anim2.ValueHolder

internal suspend inline fun ValueHolder.runOnceAction(
    crossinline action: suspend ActionScope.(ActionInput) -> Unit
) {
    collectChanges(HolderReader(this, 0)) { input: ActionInput ->
        collectAction(input, action)
    }
}
