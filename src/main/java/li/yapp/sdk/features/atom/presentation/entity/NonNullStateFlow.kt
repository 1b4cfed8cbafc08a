package li.yapp.sdk.features.atom.presentation.entity

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * [source] seen without its empty (null) state: [fallback] stands in while the source is still
 * null, and collectors get only the loaded values.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
internal class NonNullStateFlow<T : Any>(
    private val source: StateFlow<T?>,
    private val fallback: T,
) : StateFlow<T> {
    override val value: T
        get() = source.value ?: fallback

    override val replayCache: List<T>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        source.collect { value ->
            if (value != null) collector.emit(value)
        }
    }
}
