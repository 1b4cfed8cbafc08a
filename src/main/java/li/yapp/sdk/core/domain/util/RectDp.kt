package li.yapp.sdk.core.domain.util

/**
 * Lengths on the four sides of a box (margins, paddings, border widths), in dp.
 */
data class RectDp(
    val left: Dp,
    val top: Dp,
    val right: Dp,
    val bottom: Dp,
) {
    /** Side by side sum, used to stack margin, padding and border width into one inset. */
    operator fun plus(other: RectDp): RectDp = RectDp(
        left = left + other.left,
        top = top + other.top,
        right = right + other.right,
        bottom = bottom + other.bottom,
    )

    /** The same rect with left and right swapped, for content laid out right to left. */
    fun reverseHorizontal(): RectDp = copy(left = right, right = left)

    companion object {
        val EMPTY = RectDp(0.dp, 0.dp, 0.dp, 0.dp)
    }
}
