/*
 * Draws a horizontal gauge bar. A rounded rectangle is filled from the left to gaugeRatio of the
 * width, inside a rounded border, with a vertical line at the end of the fill. The corner radius
 * is barHeight times shapeRatio, so 8.dp with 0.5 gives 4.dp, which makes a pill shape.
 */
package li.yapp.sdk.features.point2.presentation.view.composable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun StatelessBar(
    modifier: Modifier = Modifier,
    gaugeRatio: Float = 0f,
    barHeight: Dp = 8.dp,
    shapeRatio: Float = 0f,
    strokeWidth: Dp = 1.dp,
    gaugeColor: Color = Color(0xFFBA9100),
    strokeColor: Color = Color(0xFFEEEEEE),
) {
    val cornerRadius = barHeight * shapeRatio

    // Offscreen compositing renders the bar into its own layer before it is combined with what
    // lies behind it.
    Canvas(
        modifier
            .height(barHeight)
            .border(strokeWidth, strokeColor, RoundedCornerShape(cornerRadius))
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen),
    ) {
        // A gaugeRatio of 0.25 on a 200px bar fills 50px. The ratio is used as given, with no
        // clamping.
        val gaugeWidth = size.width * gaugeRatio
        drawRoundRect(
            color = gaugeColor,
            size = Size(gaugeWidth, size.height),
            cornerRadius = CornerRadius(cornerRadius.toPx()),
        )
        // The line marks the edge of the fill in the border colour; at ratio 0 it is drawn at the
        // left edge.
        drawLine(
            color = strokeColor,
            start = Offset(gaugeWidth, 0f),
            end = Offset(gaugeWidth, size.height),
            strokeWidth = strokeWidth.toPx(),
        )
    }
}
