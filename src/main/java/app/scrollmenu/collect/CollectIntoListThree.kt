/*
 * Collects the holder's flow into an IntoListCollector that gets a new empty list, the target and
 * the fixed argument 3.
 */
package app.scrollmenu.collect

import kotlinx.coroutines.flow.Flow

internal class CollectIntoListThree(
    private val holder: InvalidationTrackerHolder,
    private val target: Any,
) {
    suspend operator fun invoke() {
        val list = ArrayList<Any?>()
        val flow: Flow<Any?> = holder.flow
        flow.collect(IntoListCollector(list, target, 3))
    }
}
