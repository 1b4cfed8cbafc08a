/*
 * Draws a frame-shaped shape: a rounded rectangle with a smaller rounded rectangle cut out of it.
 * The outer and inner rectangles are built as separate paths. Unless a fixed inner radius is
 * passed, each inner corner radius comes from the outer radius and the gaps at that corner. The
 * inner path is then subtracted from the outer path, and the result is drawn with one drawPath
 * call.
 */
package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/**
 *  outerRectの内側にinnerRectをくりぬいた形の二重丸角長方形を描画する。
 */
fun DrawScope.drawDoubleRoundRect(
    color: Color,
    outerTopLeft: Offset = Offset.Zero,
    outerSize: Size = Size(size.width - outerTopLeft.x, size.height - outerTopLeft.y),
    outerCornerRadius: CornerRadius = CornerRadius.Zero,
    innerTopLeft: Offset = Offset.Zero,
    innerSize: Size = Size(size.width - innerTopLeft.x, size.height - innerTopLeft.y),
    innerCornerRadius: CornerRadius? = null,
    alpha: Float = 1.0f,
    style: DrawStyle = Fill,
    colorFilter: ColorFilter? = null,
    blendMode: BlendMode = DrawScope.DefaultBlendMode
) {
    // Each default size runs from its top-left offset to the far corner of the draw area. With all
    // defaults the inner rectangle equals the outer one, so the cut-out leaves nothing to draw.
    val outerPath = Path()
    val outerRect = Rect(offset = outerTopLeft, size = outerSize)
    outerPath.addRoundRect(
        RoundRect(
            left = outerRect.left,
            top = outerRect.top,
            right = outerRect.right,
            bottom = outerRect.bottom,
            topLeftCornerRadius = outerCornerRadius,
            topRightCornerRadius = outerCornerRadius,
            bottomRightCornerRadius = outerCornerRadius,
            bottomLeftCornerRadius = outerCornerRadius
        )
    )
    val innerPath = Path()
    val innerRect = Rect(offset = innerTopLeft, size = innerSize)
    // These are the gaps between the inner and outer edges on each side: left and top from the
    // offsets, right and bottom from the far edges. An outer rectangle at x 0 with width 100 and
    // an inner one at x 4 with width 90 gives a left gap of 4 and a right gap of 6.
    val leftBottomXDiff = innerTopLeft.x - outerTopLeft.x
    val leftTopYDiff = innerTopLeft.y - outerTopLeft.y
    val rightBottomXDiff = outerTopLeft.x + outerSize.width - (innerSize.width + innerTopLeft.x)
    val rightBottomYDiff = outerTopLeft.y + outerSize.height - (innerSize.height + innerTopLeft.y)
    val innerBottomRightDiff = rightBottomXDiff + rightBottomYDiff
    // For the top-left corner the two gaps are only summed here. That sum is halved where the
    // radius is requested, while the other three corners are halved as they are computed, so each
    // corner ends up with the mean of its two gaps.
    val leftTopDiff = leftBottomXDiff + leftTopYDiff
    val leftBottomDiff = (rightBottomYDiff + leftBottomXDiff) / 2f
    val rightTopDiff = (rightBottomXDiff + leftTopYDiff) / 2f
    val rightBottomDiff = (innerBottomRightDiff) / 2f
    // Unless innerCornerRadius is given, each inner corner radius is the outer radius minus the
    // mean of the two insets meeting at that corner, floored at 0. Outer radius 16 with insets 4
    // and 6 gives 16 - (4 + 6) / 2 = 11, so the curved band keeps roughly the width of its
    // straight sides.
    val calcRadius = { diff: Float ->
        innerCornerRadius ?: CornerRadius(maxOf(outerCornerRadius.x - diff, 0f), maxOf(outerCornerRadius.y - diff, 0f))
    }
    innerPath.addRoundRect(
        RoundRect(
            left = innerRect.left,
            top = innerRect.top,
            right = innerRect.right,
            bottom = innerRect.bottom,
            topLeftCornerRadius = calcRadius(leftTopDiff / 2f),
            topRightCornerRadius = calcRadius(rightTopDiff),
            bottomRightCornerRadius = calcRadius(rightBottomDiff),
            bottomLeftCornerRadius = calcRadius(leftBottomDiff)
        )
    )
    val path = Path()
        .apply {
            // op returns false when the difference cannot be computed. That result is turned into
            // an exception instead of silently drawing an empty path.
            if (!op(outerPath, innerPath, PathOperation.Difference)) {
                throw IllegalArgumentException(
                    "Path.combine() failed.  This may be due an invalid path; in particular, " +
                        "check for NaN values.",
                )
            }
        }
    // The path keeps both the outer boundary and the hole boundary. With a Stroke style, both
    // outlines are therefore stroked.
    drawPath(path, color, alpha, style, colorFilter, blendMode)
}
