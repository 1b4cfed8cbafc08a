/*
 * Draws one point card gauge as a column: an optional label line and spacer, then a full-width bar
 * whose fill, height, corner shape and colours all come from the gauge.
 */
@file:JvmName("GaugeKt")

package li.yapp.sdk.features.point2.presentation.view.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout

/**
 * A point card gauge: its label (left out when empty) above a bar filled to the gauge's ratio,
 * clamped to 0..1.
 */
@Composable
fun GaugeContent(modifier: Modifier, gauge: PointCardLayout.Gauge) {
    Column(modifier) {
        // With an empty label both the text and its 4 dp gap are skipped, so the bar sits at the
        // top of the column.
        if (gauge.label.isNotEmpty()) {
            Text(text = gauge.label, color = Color(gauge.color), fontSize = 12.sp)
            Spacer(Modifier.height(4.dp))
        }
        // barHeight is taken as dp, so a value of 8 becomes 8.dp.
        StatelessBar(
            modifier = Modifier.fillMaxWidth(),
            gaugeRatio = gauge.ratio.coerceIn(0f, 1f),
            barHeight = gauge.barHeight.dp,
            shapeRatio = gauge.shapeRatio,
            gaugeColor = Color(gauge.color),
            strokeColor = Color(gauge.strokeColor),
        )
    }
}
