/*
 * Collects request parameter sets. For each set it requests point card data from the remote source
 * and emits the mapped data as a success. On any Exception it logs the error, reports it to New
 * Relic with the source URL, and emits a failure. Because failures are turned into results,
 * collection continues with the next parameter set.
 */
package lordemex

import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock

internal class PointCardFlow(
    private val mapper: PointCardBlockMapper,
    private val source: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
    private val downstream: FlowCollector<Result<Cacheable<PointCardBlock.Data>>>,
    private val atomId: String,
    private val blockId: String,
) : FlowCollector<Set<String>> {

    override suspend fun emit(value: Set<String>) {
        collectPointCard(value)
    }

    private suspend fun collectPointCard(value: Set<String>) {
        // The request and the mapping both run inside the try, so a failure in either becomes a
        // failure result.
        try {
            downstream.emit(
                Result.success(
                    mapper.atomDataRemoteDataSource
                        .request(source, value)
                        .map { mapper.mapToData(atomId, blockId, it) }
                )
            )
        } catch (e: Exception) {
            LogInstrumentation.d(PointCardBlockMapper.TAG, e.toString())
            // The source URL is attached so the report shows which endpoint failed.
            NewRelic.recordHandledException(e, mapOf(
                "errorNo" to "202311-129",
                "data" to source.url
            ))
            downstream.emit(Result.failure(e))
        }
    }
}
