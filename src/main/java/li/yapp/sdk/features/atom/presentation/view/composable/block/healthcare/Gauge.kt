/*
 * Draws a circular progress gauge on a Canvas. Two arcs share one start angle and one bounding
 * oval. The first sweeps the full 270 degrees in the background colour, and the second sweeps a
 * fraction of that in the progress colour. Below, a row exactly as wide as the gauge carries the
 * minimum and maximum labels, pushed to its two ends by a weighted spacer.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/** Where the ring starts (degrees clockwise from 3 o'clock) and how far it runs. */
private const val GAUGE_START_ANGLE = 135f
/**
 * 135 + 270 = 405, so the arc ends at 45 degrees. That leaves a 90-degree opening centred on 6
 * o'clock at the bottom.
 */
private const val GAUGE_SWEEP_ANGLE = 270f

/**
 * A ring open at the bottom: the background colour all the way round, the colour up to the
 * progress, with the minimum and maximum labelled under its two ends. Nothing is drawn when the
 * gauge is hidden.
 */
@Composable
internal fun Gauge(gauge: HealthCareBlockViewBlueprint.Graph.Gauge) {
    val appearance = gauge.appearance
    if (appearance.hidden) {
        return
    }
    // The same size bounds both the canvas and the label row, which keeps the labels under the
    // ring's ends.
    val size = appearance.size.composeDp
    Column(
        modifier = Modifier.padding(appearance.margin),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.size(size)) {
            Canvas(modifier = Modifier.size(size)) {
                // Round caps reach half the stroke width past each arc end, so the visible ends
                // run slightly beyond the start and sweep angles.
                val strokeWidth = appearance.strokeWidth.composeDp.toPx()
                val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                // A stroke is centred on the arc's path, so the oval is inset by half the stroke
                // and shrunk by the whole stroke to keep the ring inside the canvas. With a 100px
                // canvas and a 10px stroke, the oval is 90px wide and starts at (5, 5).
                val inset = strokeWidth / 2
                val arcSize = androidx.compose.ui.geometry.Size(this.size.width - strokeWidth, this.size.height - strokeWidth)
                val topLeft = androidx.compose.ui.geometry.Offset(inset, inset)
                drawArc(
                    color = Color(appearance.backgroundColor),
                    startAngle = GAUGE_START_ANGLE,
                    sweepAngle = GAUGE_SWEEP_ANGLE,
                    useCenter = false,
                    topLeft = topLeft,
                    size = arcSize,
                    style = stroke,
                )
                // Zero or negative progress skips the foreground arc, leaving only the background
                // ring.
                if (gauge.progress > 0f) {
                    // Progress is clamped to 0..1, so any value above 1 draws the full 270
                    // degrees. For example, progress 0.5 sweeps 135 degrees, from 135 to 270,
                    // ending at 12 o'clock.
                    drawArc(
                        color = Color(appearance.color),
                        startAngle = GAUGE_START_ANGLE,
                        sweepAngle = GAUGE_SWEEP_ANGLE * gauge.progress.coerceIn(0f, 1f),
                        useCenter = false,
                        topLeft = topLeft,
                        size = arcSize,
                        style = stroke,
                    )
                }
            }
        }
        Row(
            modifier = Modifier.width(size),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AtomText(appearance = appearance.label, text = gauge.minimum)
            // The weighted spacer takes the free width and pushes the maximum label to the right
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            AtomText(appearance = appearance.label, text = gauge.maximum)
        }
    }
}
