/*
 * Renders an error message block whose container takes its background, border, margin, corner
 * radius and elevation from the given ErrorAppearance, while the message text uses a fixed small
 * gray style.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import androidx.compose.ui.Modifier

/**
 * エラーを伝える時用
 */
@Composable
fun BlockErrorView(modifier: Modifier, errorAppearance: ErrorAppearance, message: String) {
    // Container padding is RectDp.EMPTY, so the only inset around the message is the Text's own
    // 8dp padding. Vertical alignment is pinned to top rather than taken from the appearance.
    AtomContainer(
        modifier = modifier,
        background = errorAppearance.background,
        border = errorAppearance.border,
        verticalAlignment = VerticalAlignment.Top,
        margin = errorAppearance.margin,
        padding = RectDp.EMPTY,
        cornerRadius = errorAppearance.cornerRadius,
        elevation = errorAppearance.elevation
    ) {
        Text(
            modifier = Modifier.padding(8.dp),
            text = message,
            fontSize = 10.sp,
            color = Color.Gray
        )
    }
}
