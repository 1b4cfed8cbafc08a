/*
 * Provides Modifier helpers: one appends a branch chosen by a flag, and the other paints an inset,
 * CircleShape-clipped translucent backdrop.
 */
package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R

fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier = { this }
): Modifier = if (condition) {
    // The chosen lambda runs on a fresh Modifier rather than on the receiver, so its result is
    // appended after the existing chain. The default ifFalse appends nothing.
    then(ifTrue(Modifier))
} else {
    then(ifFalse(Modifier))
}

/**
 * Padding comes before the clip and the background, so both cover only the area inside the inset,
 * which is 44.dp on every side by default. The alpha argument replaces the color's own alpha
 * rather than multiplying it.
 */
@Composable
fun Modifier.zabuton(alpha: Float, padding: Dp = 44.dp, color: Color = colorResource(id = R.color.zabuton_base_background_color)) = this.padding(padding)
    .clip(CircleShape)
    .background(color = color.copy(alpha = alpha))
