/*
 * Turns each set of request parameters into a healthcare block state. It requests remote atom data
 * for the source, reads only the first item, and emits a success result downstream that holds
 * either loaded content or None. Each parameter set triggers one request and one emission.
 * Exceptions from the request, get or mapping are not caught here; they pass to whoever collects
 * the upstream flow.
 */
package lordemex

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.HealthCareBlockMapper
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock

class HealthCareCollector (
    private val mapper: HealthCareBlockMapper,
    private val source: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
    private val atomId: String,
    private val blockId: String,
    private val downstream: FlowCollector<Result<Cacheable<HealthCareBlock.Data>>>
): FlowCollector<Set<String>> {

    override suspend fun emit(value: Set<String>) {
        collectHealthCare(value)
    }

    suspend fun collectHealthCare(value: Set<String>) {
        val cacheableData = mapper.atomDataRemoteDataSource.request(source, value)
        val json: AtomDataJSON = cacheableData.get()
        // getOrNull makes an empty items list yield None instead of an exception, and any items
        // after the first are ignored.
        val item = json.items.getOrNull(0)

        val healthcareData = if (item != null) {
            // Missing keys give an empty button text and an empty tracking URL through orEmpty.
            HealthCareBlock.Data.Loaded(
                progress = mapper.getContent(atomId, blockId, "progress", item.item),
                achievement = mapper.getContent(atomId, blockId, "achievement", item.item),
                buttonText = item.item["achievement.button.text"].orEmpty(),
                buttonAction = mapper.actionMapper.mapToAction(item.item, "achievement.button"),
                buttonActionEventTracking = EventAnalytics(
                    "Atom:$atomId:$blockId",
                    item.item["achievement.button.action.url"].orEmpty(),
                    "healthcare_incentives_link"
                )
            )
        } else {
            HealthCareBlock.Data.None
        }

        // The data is wrapped anew with Cacheable.valueOf instead of reusing cacheableData.
        downstream.emit(
            Result.success(Cacheable.valueOf(healthcareData))
        )
    }
}
