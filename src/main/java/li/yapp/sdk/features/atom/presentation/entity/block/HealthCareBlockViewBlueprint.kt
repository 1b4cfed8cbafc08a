package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button as ButtonAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HealthCareItemAppearance

/**
 * Today's steps against a target. [dataFlow] gives the item to draw each time the block's data
 * answers.
 */
data class HealthCareBlockViewBlueprint(
    val dataFlow: Flow<Item>,
) : BlockViewBlueprint {

    sealed interface Item {
        /** The data has not answered yet. */
        data object Loading : Item

        /** The data could not be loaded; [message] says so in the block's box. */
        data class Error(
            val appearance: ErrorAppearance,
            val message: String,
        ) : Item

        /**
         * The steps as a gauge. [onHealthConnectSynced] runs once Health Connect has been synced
         * (null when nothing waits for it).
         */
        data class Gauge(
            val id: String,
            val background: Background,
            val backgroundImageAlignment: VerticalAlignment,
            val border: Border,
            val margin: RectDp,
            val padding: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
            val healthConnectStatus: HealthConnectStatus,
            val text: Text,
            val currentSteps: CurrentSteps,
            val graph: Graph,
            val targetSteps: TargetSteps,
            val title: Text,
            val button: Button?,
            val action: Action,
            val actionEventTracking: EventAnalytics,
            val onHealthConnectSynced: (() -> Unit)?,
        ) : Item

        /** Whether the step count can be read from Health Connect. */
        enum class HealthConnectStatus {
            Available,
            PermissionRequired,
            Unavailable,
        }
    }

    /** A text in its box. */
    data class Text(
        val appearance: HealthCareItemAppearance.TextBox,
        val model: String,
    )

    /** Today's step count and its unit. */
    data class CurrentSteps(
        val appearance: HealthCareItemAppearance.CurrentSteps,
        val value: String,
        val unit: String,
    )

    /** How the progress towards the target is drawn. */
    sealed interface Graph {
        /** A ring filled to [progress] (0 to 1), labelled from [minimum] to [maximum]. */
        data class Gauge(
            val appearance: HealthCareItemAppearance.Gauge,
            val minimum: String,
            val maximum: String,
            val progress: Float,
        ) : Graph
    }

    /** The target's label ([text]) and value ([steps]). */
    data class TargetSteps(
        val appearance: HealthCareItemAppearance.TargetSteps,
        val text: Text,
        val steps: Text,
    )

    /** The reward button shown once the target is reached. */
    data class Button(
        val appearance: ButtonAppearance,
        val model: String,
        val action: Action,
        val actionEventTracking: EventAnalytics,
    )
}
