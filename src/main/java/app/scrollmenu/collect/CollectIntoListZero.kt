package app.scrollmenu.collect

import kotlinx.coroutines.flow.Flow

// Collects the holder's flow into a fresh list; the last collector argument selects the variant.
internal class CollectIntoListZero(
    private val holder: InvalidationTrackerHolder,
    private val target: Any,
) {
    suspend operator fun invoke() {
        // A new list per call, so repeated invocations never share collected items.
        val list = ArrayList<Any?>()
        val flow: Flow<Any?> = holder.flow
        flow.collect(IntoListCollector(list, target, 0))
    }
}
