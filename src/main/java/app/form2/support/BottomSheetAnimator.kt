/*
 * A function object whose job depends on kind. Kinds 0 and 1 take a Boolean and slide a
 * LinearLayout on or off screen. Any other kind takes a DrawScope and draws a rounded border ring
 * from a Border. offset is the slide distance in pixels for the first two kinds and the corner
 * radius in dp for the last.
 */
package app.form2.support

import android.widget.LinearLayout
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.presentation.view.composable.extension.drawDoubleRoundRect
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment

class BottomSheetAnimator(
    val offset: Float,
    val kind: Int,
    val view: Any
) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (kind) {
            0 -> {
                val isEnabled = event as Boolean
                val companion = Form2InputPagerFragment.Companion
                val binding = view as LinearLayout
                // The view's enabled flag records the last requested state, so a repeated value
                // starts no new animation. For example, with offset 200f, false animates
                // translationY to 200 px over 600 ms, and true brings it back to 0.
                if (binding.isEnabled != isEnabled) {
                    binding.isEnabled = isEnabled
                    binding.animate()
                        .setDuration(600L)
                        .translationY(if (isEnabled) 0.0f else offset)
                }
            }

            // Kind 1 runs exactly the same steps as kind 0.
            1 -> {
                val isEnabled = event as Boolean
                val companion = Form2InputPagerFragment.Companion
                val binding = view as LinearLayout
                if (binding.isEnabled != isEnabled) {
                    binding.isEnabled = isEnabled
                    binding.animate()
                        .setDuration(600L)
                        .translationY(if (isEnabled) 0.0f else offset)
                }
            }

            else -> {
                // Here event must be a DrawScope and view a Border, or the casts throw.
                val drawScope = event as DrawScope
                val border = view as Border
                // size and every toPx call resolve against this scope's density. For example, at
                // density 1 a 100×40 px area with 2 dp borders on all sides gives an inner
                // rectangle at (2, 2) sized 96×36.
                with(drawScope) {
                    // Inner rectangle is inset by the border widths on each side
                    drawDoubleRoundRect(
                        Color(border.color),
                        Offset.Zero,
                        size,
                        CornerRadius(Dp(offset).composeDp.toPx(), Dp(offset).composeDp.toPx()),
                        Offset(
                            border.width.left.composeDp.toPx(),
                            border.width.top.composeDp.toPx()
                        ),
                        Size(
                            size.width - border.width.left.plus(border.width.right).composeDp.toPx(),
                            size.height - border.width.top.plus(border.width.bottom).composeDp.toPx()
                        )
                    )
                }
            }
        }
        // Every kind returns Unit, because the function type demands a value that callers do not
        // use.
        return Unit
    }

}
