package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * How the health-care block draws its content.
 */
sealed interface HealthCareItemAppearance {

    /**
     * Today's steps as a gauge towards the target, one look while the target is not reached
     * ([progress]) and one once it is ([achievement]).
     */
    data class GaugeLayout(
        val progress: State,
        val achievement: State,
    ) : HealthCareItemAppearance {
        data class State(
            val text: TextBox,
            val currentSteps: CurrentSteps,
            val gauge: Gauge,
            val targetSteps: TargetSteps,
            val targetStepsText: TextBox,
            val targetStepsUnit: TextBox,
            val text2: TextBox,
            val button: Button,
        )
    }

    /** A text in its own box, placed by [alignment]. */
    data class TextBox(
        val hidden: Boolean,
        val alignment: HorizontalAlignment,
        val text: Text,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    )

    /** The step count and its unit. */
    data class CurrentSteps(
        val hidden: Boolean,
        val margin: RectDp,
        val value: Text,
        val unit: Text,
    )

    /** The gauge ring: [color] for the steps done, [backgroundColor] for the rest (ARGB). */
    data class Gauge(
        val hidden: Boolean,
        val margin: RectDp,
        val size: Dp,
        val strokeWidth: Dp,
        val color: Int,
        val backgroundColor: Int,
        val label: Text,
    )

    /** The row holding the target's label and value. */
    data class TargetSteps(
        val hidden: Boolean,
        val margin: RectDp,
    )
}
