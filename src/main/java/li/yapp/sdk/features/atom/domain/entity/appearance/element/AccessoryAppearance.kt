package li.yapp.sdk.features.atom.domain.entity.appearance.element

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * A small label or icon attached to an item's image, text or whole content. [size] is the box's
 * fixed size, [margin] lies outside it.
 */
data class AccessoryAppearance<out P : AccessoryAppearance.Position>(
    val position: P,
    val size: SizeDp,
    val margin: RectDp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val elevation: Dp,
    val text: Text,
) {
    sealed interface Position {
        /** Laid over the content, pinned to one of its edges or corners. */
        enum class Inner : Position {
            TopLeft,
            TopCenter,
            TopRight,
            Right,
            BottomRight,
            BottomCenter,
            BottomLeft,
            Left,
        }

        /**
         * Laid beside the content, which gives way to it. The order runs clockwise from the top
         * left; the constraint blocks rely on it.
         */
        enum class Outer : Position {
            TopLeft,
            TopCenter,
            TopRight,
            RightTop,
            RightCenter,
            RightBottom,
            BottomRight,
            BottomCenter,
            BottomLeft,
            LeftBottom,
            LeftCenter,
            LeftTop,
        }
    }
}
