/*
 * Maps the SDK's HorizontalAlignment onto Compose layout types: a two-axis Alignment built from a
 * given vertical axis, a vertically centered shortcut, and an Arrangement.Horizontal for rows.
 * Left and Right become Start and End rather than fixed sides, so they swap on screen in a
 * right-to-left layout direction.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment

/* HorizontalAlignment と垂直方向の Alignment.Vertical を組み合わせて Compose の Alignment に変換します
*   @param [verticalAlignment] Alignment.Top / Alignment.CenterVertically / Alignment.Bottom のいずれか
*   それ以外を渡すと IllegalArgumentException になります
*/
fun HorizontalAlignment.composeAlignment(verticalAlignment: Alignment.Vertical): Alignment {
    // Only the three standard vertical constants are matched, by equality. For example, Right with
    // Alignment.Bottom reaches the third branch and yields BottomEnd.
    return if (verticalAlignment == Alignment.Top) {

        when (this) {
            HorizontalAlignment.Left -> {
                Alignment.TopStart
            }
            HorizontalAlignment.Center -> {
                Alignment.TopCenter
            }
            HorizontalAlignment.Right -> {
                Alignment.TopEnd
            }
        }

    } else if (verticalAlignment == Alignment.CenterVertically) {

        when (this) {
            HorizontalAlignment.Left -> {
                Alignment.CenterStart
            }
            HorizontalAlignment.Center -> {
                Alignment.Center
            }
            HorizontalAlignment.Right -> {
                Alignment.CenterEnd
            }
        }

    } else if (verticalAlignment == Alignment.Bottom) {

        when (this) {
            HorizontalAlignment.Left -> {
                Alignment.BottomStart
            }
            HorizontalAlignment.Center -> {
                Alignment.BottomCenter
            }
            HorizontalAlignment.Right -> {
                Alignment.BottomEnd
            }
        }

    } else {
        // Any other Alignment.Vertical, such as a custom bias, throws here with no message.
        throw IllegalArgumentException()
    }
}

/* HorizontalAlignment を垂直方向中央の Compose の Alignment に変換します */
val HorizontalAlignment.composeAlignment
    get() = this.composeAlignment(Alignment.CenterVertically)


/* HorizontalAlignment を Compose の Arrangement.Horizontal に変換します */
val HorizontalAlignment.composeArrangementHorizontal: Arrangement.Horizontal
    get() = when (this) {
        // These values set how a row spreads its children, so Center packs them together in the
        // middle of the free width.
        HorizontalAlignment.Left -> {
            Arrangement.Start
        }
        HorizontalAlignment.Center -> {
            Arrangement.Center
        }
        HorizontalAlignment.Right -> {
            Arrangement.End
        }
    }
