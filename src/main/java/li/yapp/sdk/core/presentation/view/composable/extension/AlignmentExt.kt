/*
 * Combines a vertical and a horizontal single-axis alignment into the matching two-axis Alignment,
 * and the call can be written from either side, such as Alignment.Top combineWith Alignment.End.
 * Both infix extensions forward to one private lookup that maps each of the nine standard pairs to
 * its predefined constant. Any other alignment value makes the lookup throw
 * IllegalArgumentException.
 */
package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.ui.Alignment

infix fun Alignment.Vertical.combineWith(horizontalAlignment: Alignment.Horizontal) = toAlignment(
    verticalAlignment = this,
    horizontalAlignment = horizontalAlignment
)

/**
 * The arguments are swapped so the receiver still fills the horizontal slot, which means
 * Alignment.End combineWith Alignment.Top yields TopEnd, the same result as the reverse call.
 */
infix fun Alignment.Horizontal.combineWith(verticalAlignment: Alignment.Vertical) = toAlignment(
    verticalAlignment = verticalAlignment,
    horizontalAlignment = this
)

private fun toAlignment(
    verticalAlignment: Alignment.Vertical,
    horizontalAlignment: Alignment.Horizontal,
) = when (verticalAlignment) {
    Alignment.Top -> when (horizontalAlignment) {
        Alignment.Start           -> Alignment.TopStart
        Alignment.CenterHorizontally -> Alignment.TopCenter
        Alignment.End             -> Alignment.TopEnd
        else                      -> throw IllegalArgumentException()
    }
    Alignment.CenterVertically -> when (horizontalAlignment) {
        Alignment.Start           -> Alignment.CenterStart
        Alignment.CenterHorizontally -> Alignment.Center
        Alignment.End             -> Alignment.CenterEnd
        else                      -> throw IllegalArgumentException()
    }
    Alignment.Bottom -> when (horizontalAlignment) {
        Alignment.Start           -> Alignment.BottomStart
        Alignment.CenterHorizontally -> Alignment.BottomCenter
        Alignment.End             -> Alignment.BottomEnd
        else                      -> throw IllegalArgumentException()
    }
    else -> throw IllegalArgumentException()
}
