package li.yapp.sdk.core.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Uses the current composition's density.
 */
@Composable
fun convertDpToPixel(dp: Dp): Float {
    return with(LocalDensity.current) {
        dp.toPx()
    }
}

/**
 * Returns plain dp value, e.g. 90px at density 3 gives 30.
 */
@Composable
fun convertPixelToDp(px: Float): Float {
    return with(LocalDensity.current) {
        px.toDp().value
    }
}
