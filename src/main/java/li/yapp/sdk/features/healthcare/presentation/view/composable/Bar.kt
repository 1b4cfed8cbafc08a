package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One bar of the graph, standing on the bottom of its slot ([modifier]): [height] high and at most
 * [width] wide, in [color], or in [disabledColor] when not [enabled] (another bar is selected).
 */
@Composable
fun Bar(
    modifier: Modifier,
    enabled: Boolean,
    width: Dp,
    height: Dp,
    color: Color,
    disabledColor: Color,
) {
    Box(modifier, contentAlignment = Alignment.BottomCenter) {
        Box(
            Modifier.widthIn(max = width).fillMaxWidth().height(height)
                .background(if (enabled) color else disabledColor, RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp)),
        )
    }
}
