/*
 * Renders the current step count of a health-care block as the value and an optional unit on a
 * shared baseline. The margin is applied through the module's own padding extension for the
 * appearance's margin type.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/**
 * Today's step count and its unit on one baseline, 4dp apart. Nothing is drawn when the area is
 * hidden.
 */
@Composable
internal fun CurrentStepsArea(currentSteps: HealthCareBlockViewBlueprint.CurrentSteps) {
    // Returning early composes nothing, so the margin is dropped as well.
    if (currentSteps.appearance.hidden) {
        return
    }
    Row(modifier = Modifier.padding(currentSteps.appearance.margin)) {
        // alignByBaseline on both texts keeps them on one line of type even when the value and the
        // unit use different font sizes.
        AtomText(
            modifier = Modifier.alignByBaseline(),
            appearance = currentSteps.appearance.value,
            text = currentSteps.value,
        )
        // An empty unit drops both the spacer and the text, so no trailing 4dp gap is left.
        if (currentSteps.unit.isNotEmpty()) {
            Spacer(modifier = Modifier.width(4.dp))
            AtomText(
                modifier = Modifier.alignByBaseline(),
                appearance = currentSteps.appearance.unit,
                text = currentSteps.unit,
            )
        }
    }
}
