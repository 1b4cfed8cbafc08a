package li.yapp.sdk.features.atom.domain.entity.appearance.element

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp

/**
 * The arrow shown at the end of a clickable item.
 *
 * @property position NONE hides it, CONTENTS puts it beside the whole content, TEXT_CONTENTS
 * beside the text only
 * @property iconImageUri a custom icon, or [Uri.EMPTY] for the bundled arrow
 * @property contentMargin the gap between the content and the icon
 */
data class DisclosureIndicatorAppearance(
    val position: Position,
    val iconImageUri: Uri,
    val iconColor: IconColor,
    val iconSize: Dp,
    val contentMargin: Dp,
) {
    enum class Position {
        NONE,
        CONTENTS,
        TEXT_CONTENTS,
    }

    sealed interface IconColor {
        /** The icon keeps its own colours. */
        data object Original : IconColor

        /** The icon is tinted with an ARGB colour. */
        data class Tint(val value: Int) : IconColor
    }
}
