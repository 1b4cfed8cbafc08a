/*
 * Draws an accessory's outer box from its appearance data (margin, fixed size, background, border,
 * corner radius and elevation) and leaves the inner drawing to AccessoryContent.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

@Composable
internal fun Accessory(
    modifier: Modifier,
    accessory: Accessory<out AccessoryAppearance.Position>,
) {
    // The margin is applied as a modifier before size, so the fixed size covers the box itself and
    // the margin adds space outside it. AtomContainer therefore gets empty margin and padding, so
    // the spacing is not added twice. clearAndSetSemantics with an empty block removes the
    // accessory and its children from accessibility.
    AtomContainer(
        modifier = modifier
            .padding(accessory.appearance.margin)
            .size(size = accessory.appearance.size.composeDpSize())
            .clearAndSetSemantics {},
        background = accessory.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = accessory.appearance.border,
        margin = RectDp.EMPTY,
        padding = RectDp.EMPTY,
        cornerRadius = accessory.appearance.cornerRadius,
        elevation = accessory.appearance.elevation,
        content = {
            AccessoryContent(accessory = accessory)
        }
    )
}
