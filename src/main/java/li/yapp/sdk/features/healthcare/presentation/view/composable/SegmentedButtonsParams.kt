package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.ui.graphics.Color

/**
 * The colours of [PeriodSegmentedButtons]: the chosen button's fill and label, the others' label.
 */
data class SegmentedButtonsParams(
    val selectedColor: Color,
    val selectedLabelColor: Color,
    val labelColor: Color,
)
