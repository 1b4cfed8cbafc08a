/*
 * Implements a coroutine context as a left-leaning chain in which each node holds one element plus
 * the context to its left. Lookups walk leftward from the newest element. Fold visits elements
 * from leftmost to rightmost. Key removal rebuilds only the nodes above the removed element.
 */
package ja

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

public class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    public override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // The newest element is checked first, so a key present more than once resolves to the
            // most recently added element.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The chain ends in a context that is not combined, and that context's own get
                // finishes the search.
                return next[key]
            }
        }
    }

    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    public override fun minusKey(key: Key<*>): CoroutineContext {
        // A match here drops just this node. Otherwise, reference identity of newLeft tells
        // whether anything was removed, and an empty remainder collapses this node to its bare
        // element.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // The count starts at two: this element plus the final left context. For example, two
        // nested nodes over one element give 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    public override fun equals(other: Any?): Boolean {
        // Order is ignored: both contexts need the same count, and every element of this must be
        // found in the other.
        return this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)
    }

    /**
     * The recursion sums all element hashes, so the result ignores order, consistent with equals.
     */
    public override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Fold yields the leftmost element first, so the output reads like "[a, b]".
     */
    public override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
