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
 * The same as [convertDpToPixel], called on the Dp.
 */
@Composable
@JvmName("convertDpToPixelOf")
fun Dp.convertDpToPixel(): Float = convertDpToPixel(this)

/**
 * Returns the Dp for px, e.g. 90px at density 3 gives 30.dp.
 */
@Composable
fun convertPixelToDp(px: Int): Dp {
    return with(LocalDensity.current) {
        px.toDp()
    }
}

/**
 * The same as [convertPixelToDp], called on the pixel count.
 */
@Composable
@JvmName("convertPixelToDpOf")
fun Int.convertPixelToDp(): Dp = convertPixelToDp(this)
