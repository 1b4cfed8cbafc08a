/*
 * Declares a resumable callback that has a coroutine context and receives an untyped result.
 */
package ja

import kotlin.coroutines.CoroutineContext

public interface Continuation<T> {
    public val context: CoroutineContext

    public fun resumeWith(result: Any?)
}
