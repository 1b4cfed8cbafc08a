/*
 * Wraps an atom element in a layered box whose layers come from modifier order. Outer padding acts
 * as the margin. Then come an optional shadow, a clip and a background sharing one rounded shape,
 * and an optional click target. Inside, the background image fills the outer box behind an inner
 * box, which draws the border over its content and insets that content by border width plus
 * padding. Border widths are set per edge, so the inner box either strokes one rounded outline or
 * paints up to four straight strips.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * The box every atom element is drawn in: [margin] outside, then the shadow ([elevation]), the
 * rounded clip ([cornerRadius]), the background colour and image, the border, and [padding]
 * inside the border. The content is placed by [contentAlignment], or at the start edge by
 * [verticalAlignment] when none is given. With [onClick] the whole box is clickable.
 *
 * @param backgroundImageAlignment where the background image sits vertically; centred when null
 */
@Composable
fun AtomContainer(
    modifier: Modifier,
    contentAlignment: Alignment? = null,
    background: Background,
    verticalAlignment: VerticalAlignment,
    border: Border,
    margin: RectDp,
    padding: RectDp,
    cornerRadius: Dp,
    elevation: Dp,
    backgroundImageAlignment: VerticalAlignment? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // One shape object feeds the shadow, the clip and the background, so all three use the same
    // corner radius.
    val shape = RoundedCornerShape(cornerRadius.composeDp)
    val borderColor = Color(border.color)
    val borderWidth = border.width
    Box(
        modifier = modifier
            .padding(
                start = margin.left.composeDp,
                top = margin.top.composeDp,
                end = margin.right.composeDp,
                bottom = margin.bottom.composeDp,
            )
            .then(
                if (elevation.value > 0f) {
                    // Placed before clip so the shadow is not cut off by the clip that follows. An
                    // elevation of zero or below adds no shadow layer at all.
                    Modifier.shadow(elevation = elevation.composeDp, shape = shape, clip = false)
                } else {
                    Modifier
                }
            )
            .clip(shape)
            .background(color = Color(background.color), shape = shape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        // 大きさを決められた箱では、枠線と中身も箱いっぱいに広げる
        propagateMinConstraints = true,
    ) {
        // A background whose imageUri is Uri.EMPTY draws only its colour.
        if (background.imageUri != Uri.EMPTY) {
            // matchParentSize sizes the image to the outer box without taking part in its
            // measurement. Crop fills the box completely and cuts off the overflow, with the
            // alignment below choosing which part stays visible.
            AsyncImage(
                model = background.imageUri,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
                alignment = when (backgroundImageAlignment) {
                    VerticalAlignment.Top -> Alignment.TopCenter
                    VerticalAlignment.Bottom -> Alignment.BottomCenter
                    // A null alignment falls through to centre, which is the documented default.
                    VerticalAlignment.Center, null -> Alignment.Center
                },
            )
        }
        Box(
            modifier = Modifier
                .drawWithContent {
                    // The content is drawn first so that the border lies on top of it.
                    drawContent()
                    // 各辺の太さが異なる枠線は、辺ごとに描く
                    if (borderColor.alpha > 0f) {
                        val left = borderWidth.left.composeDp.toPx()
                        val top = borderWidth.top.composeDp.toPx()
                        val right = borderWidth.right.composeDp.toPx()
                        val bottom = borderWidth.bottom.composeDp.toPx()
                        // The rounded outline is used only when all four widths are equal and
                        // positive. For example, widths 2,2,2,2 take this path, while 2,2,2,0
                        // falls through and draws three strips.
                        if (left > 0f && left == top && left == right && left == bottom) {
                            // 太さが揃っていれば、角丸に沿って描く
                            val radius = maxOf(cornerRadius.composeDp.toPx() - left / 2, 0f)
                            // A stroke is centred on its path, so the rectangle is inset by half
                            // the width and shrunk by the full width to keep the stroke inside the
                            // box. The radius is reduced by half the width, with a floor of 0.
                            // With a corner radius of 8px and a width of 4px, the path radius is
                            // 6px and the stroke's outer edge meets the 8px clip.
                            drawRoundRect(
                                color = borderColor,
                                topLeft = Offset(left / 2, left / 2),
                                size = Size(size.width - left, size.height - left),
                                cornerRadius = CornerRadius(radius, radius),
                                style = Stroke(width = left),
                            )
                            // Skips the per-edge strips below.
                            return@drawWithContent
                        }
                        // Each strip lies inside the box along its own edge. Where two strips
                        // meet, the corner is painted twice. The strips are not rounded
                        // themselves; only the outer rounded clip shapes their corners.
                        if (left > 0f) drawRect(borderColor, Offset.Zero, Size(left, size.height))
                        if (top > 0f) drawRect(borderColor, Offset.Zero, Size(size.width, top))
                        if (right > 0f) drawRect(borderColor, Offset(size.width - right, 0f), Size(right, size.height))
                        if (bottom > 0f) drawRect(borderColor, Offset(0f, size.height - bottom), Size(size.width, bottom))
                    }
                }
                .padding(
                    start = (borderWidth.left + padding.left).composeDp,
                    top = (borderWidth.top + padding.top).composeDp,
                    end = (borderWidth.right + padding.right).composeDp,
                    bottom = (borderWidth.bottom + padding.bottom).composeDp,
                ),
            contentAlignment = contentAlignment ?: when (verticalAlignment) {
                // Without an explicit contentAlignment, the content always sits at the start edge,
                // and only its vertical position comes from verticalAlignment.
                VerticalAlignment.Top -> Alignment.TopStart
                VerticalAlignment.Center -> Alignment.CenterStart
                VerticalAlignment.Bottom -> Alignment.BottomStart
            },
            content = content,
        )
    }
}
