package li.yapp.sdk.core.util

import java.util.WeakHashMap

/**
 * Pools objects per owner: each owner (a context, say) has its own queue, and the queues of an
 * owner that is no longer used are dropped with it, as the owners are held weakly. [create] makes
 * a new object when an owner's queue is empty; it may give null.
 */
class ObjectRelatedWeakQueue<T : Any>(private val create: () -> T?) {
    private val queues = WeakHashMap<Any, ArrayDeque<T>>()

    /** An object from [owner]'s queue, or a new one when the queue is empty. */
    @Synchronized
    fun pop(owner: Any): T? = queues[owner]?.removeFirstOrNull() ?: create()

    /** Gives [item] back to [owner]'s queue for a later [pop]. */
    @Synchronized
    fun push(owner: Any, item: T) {
        queues.getOrPut(owner) { ArrayDeque() }.addLast(item)
    }
}
