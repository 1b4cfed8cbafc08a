/*
 * Draws a target-steps row from its blueprint. Nothing is drawn when the area is hidden. Otherwise
 * it draws a full-width row with the area's margin that holds up to two boxes, the label text and
 * then the step value. Each box is drawn by the healthcare Text composable and aligned by its own
 * appearance.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

@Composable
internal fun TargetStepsArea(targetSteps: HealthCareBlockViewBlueprint.TargetSteps) {
    // Returning before the Row emits no layout at all, so the area's margin takes no space either.
    if (targetSteps.appearance.hidden) {
        return
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(targetSteps.appearance.margin),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty part is left out. Row weights split the width only among the children that are
        // present, so the remaining box takes the whole width instead of half.
        if (targetSteps.text.model.isNotEmpty()) {
            val refinedAlignment = targetSteps.text.appearance.alignment.composeAlignment
            Box(
                modifier = Modifier.weight(0.5f, fill = true),
                contentAlignment = refinedAlignment,
            ) {
                Text(text = targetSteps.text)
            }
        }

        if (targetSteps.steps.model.isNotEmpty()) {
            val refinedAlignment = targetSteps.steps.appearance.alignment.composeAlignment
            Box(
                modifier = Modifier.weight(0.5f, fill = true),
                contentAlignment = refinedAlignment,
            ) {
                Text(text = targetSteps.steps)
            }
        }
    }
}
