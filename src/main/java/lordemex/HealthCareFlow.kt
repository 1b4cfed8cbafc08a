/*
 * Drives the healthcare block stream. When invoked, it first emits a Loading state, then collects
 * the request parameter flow with a HealthCareCollector. That collector emits one loaded or None
 * result per parameter set into the same downstream collector.
 */
package lordemex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.HealthCareBlockMapper
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock

class HealthCareFlow(
    private val requestFlow: Flow<Set<String>>,
    private val mapper: HealthCareBlockMapper,
    private val source: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
    private val atomId: String,
    private val blockId: String
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result<Cacheable<HealthCareBlock.Data>>>
    ) {
        // Loading is sent once per invoke, before any request, and not again before later
        // parameter sets.
        collector.emit(
            Result.success(
                Cacheable.valueOf(
                    HealthCareBlock.Data.Loading
                )
            )
        )

        val flowCollector = HealthCareCollector(
            mapper,
            source,
            atomId,
            blockId,
            collector
        )

        // Suspends until requestFlow completes; errors raised while collecting pass out of invoke.
        requestFlow.collect(flowCollector)
    }
}
