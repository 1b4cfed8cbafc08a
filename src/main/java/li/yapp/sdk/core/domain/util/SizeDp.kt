package li.yapp.sdk.core.domain.util

import androidx.compose.ui.unit.DpSize

/**
 * A width and a height in dp.
 */
data class SizeDp(
    val width: Dp,
    val height: Dp,
) {
    fun composeDpSize(): DpSize = DpSize(width.composeDp, height.composeDp)

    companion object {
        val ZERO = SizeDp(0.dp, 0.dp)
    }
}
