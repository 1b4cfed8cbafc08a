/*
 * Draws a toggle with one 80 dp cell per Period, in enum order, inside a rounded outline in the
 * selected colour. The chosen cell is filled and its label recoloured. The choice is only reported
 * through onSelect and not kept here, so the caller owns the selected period and must pass it back
 * in.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.R

/**
 * One button a [Period], side by side, [period] filled; tapping another hands it to [onSelect].
 */
@Composable
fun PeriodSegmentedButtons(
    modifier: Modifier = Modifier,
    params: SegmentedButtonsParams,
    period: Period,
    onSelect: (Period) -> Unit,
) {
    // One shape serves both the outline and each cell's fill, so the filled cell's corners follow
    // the border.
    val shape = RoundedCornerShape(4.dp)
    Row(modifier.border(1.dp, params.selectedColor, shape)) {
        Period.entries.forEach { entry ->
            val selected = entry == period
            // Any entry other than Week gets the month label. clickable also fires for the
            // selected cell, handing back the current period. Padding comes after clickable, so
            // the whole cell takes taps.
            Text(
                text = stringResource(
                    if (entry == Period.Week) R.string.healthcare_period_week else R.string.healthcare_period_month
                ),
                color = if (selected) params.selectedLabelColor else params.labelColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.width(80.dp)
                    .background(if (selected) params.selectedColor else Color.Transparent, shape)
                    .clickable { onSelect(entry) }
                    .padding(vertical = 6.dp),
            )
        }
    }
}
