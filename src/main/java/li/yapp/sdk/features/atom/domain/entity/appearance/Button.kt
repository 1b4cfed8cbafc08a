package li.yapp.sdk.features.atom.domain.entity.appearance

import androidx.compose.ui.graphics.Color
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

/**
 * A button's box and label. [align] places the label and icon inside the box; [textHidden] and
 * [iconHidden] drop either part.
 */
data class Button(
    val align: HorizontalAlignment,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val label: Label,
    val textHidden: Boolean,
    val iconHidden: Boolean,
) {
    data class Label(
        val font: Font,
    ) {
        /** The font colour as a Compose colour. */
        val fontColor: Color
            get() = Color(font.color)
    }
}
