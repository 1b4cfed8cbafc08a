package li.yapp.sdk.features.atom.domain.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.block.PointCardBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Image

/**
 * The user's point card, loaded from the block's data source: the member's code and points, or
 * a login prompt.
 */
data class PointCardBlock(
    override val id: String,
    val appearance: PointCardBlockAppearance,
    val itemAppearance: PointCardItemAppearance,
    override val createDataFlow: (Flow<Set<String>>) -> Flow<Result<Cacheable<Data>>>,
) : AsyncDataBlock<Cacheable<PointCardBlock.Data>> {

    sealed interface Data {
        /**
         * A logged-in member's card. [codeType] names the code's symbology as sent (for example
         * "QR", "CODE128", "JAN13"); [accessoryTexts] holds the free texts in display order.
         */
        data class Member(
            val code: String,
            val codeType: String,
            val pointText: String,
            val pointUnitText: String,
            val accessoryTexts: List<String>,
            val action: Action,
            val actionEventTracking: EventAnalytics,
        ) : Data

        /** The prompt shown before login. */
        data class NoLogin(
            val image: Image,
            val imageAction: Action,
            val imageActionEventTracking: EventAnalytics,
            val message: String,
            val button1: Button,
            val button2: Button,
        ) : Data

        data class Button(
            val text: String,
            val action: Action,
            val actionEventTracking: EventAnalytics,
        )
    }
}
