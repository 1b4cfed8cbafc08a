package li.yapp.sdk.event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * One kind of app-wide event. An event reaches only those collecting [events] when it is
 * produced; none is kept for later collectors.
 */
class YLEventFlow<T> {
    private val flow = MutableSharedFlow<T>()

    val events: SharedFlow<T> = flow.asSharedFlow()

    /** Suspends until every current collector has taken the event. */
    suspend fun produceEvent(event: T) {
        flow.emit(event)
    }
}
