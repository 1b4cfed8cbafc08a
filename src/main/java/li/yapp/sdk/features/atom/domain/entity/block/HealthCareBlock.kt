package li.yapp.sdk.features.atom.domain.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HealthCareBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HealthCareItemAppearance

/**
 * Today's step count against a target, with texts and a reward link from the block's data
 * source. [stepAnalytics] names the analytics event the step history is sent with.
 */
data class HealthCareBlock(
    override val id: String,
    val appearance: HealthCareBlockAppearance,
    val itemAppearance: HealthCareItemAppearance,
    val stepAnalytics: StepAnalytics,
    override val createDataFlow: (Flow<Set<String>>) -> Flow<Result<Cacheable<Data>>>,
) : AsyncDataBlock<Cacheable<HealthCareBlock.Data>> {

    data class StepAnalytics(
        val eventId: String,
    )

    sealed interface Data {
        /** The data source gave no entry. */
        data object None : Data

        /** The request has not answered yet. */
        data object Loading : Data

        /**
         * The texts for both states; the button (a reward link) is shown once the target is
         * reached.
         */
        data class Loaded(
            val progress: Content,
            val achievement: Content,
            val buttonText: String,
            val buttonAction: Action,
            val buttonActionEventTracking: EventAnalytics,
        ) : Data

        /**
         * The texts of one state. [maxValue] is the step target as sent (for example "8000").
         */
        data class Content(
            val text1: String,
            val text2: String,
            val maxValue: String,
            val currentStepUnitText: String,
            val targetStepText: String,
            val targetStepUnitText: String,
            val action: Action,
            val actionEventTracking: EventAnalytics,
        )
    }
}
