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

/**
 * Draws an accessory as a fixed-size box. Its margin is added outside that size because padding
 * comes before size in the chain.
 */
@Composable
internal fun Accessory(
    modifier: Modifier,
    entity: Accessory<out AccessoryAppearance.Position>,
) {
    // Semantics are cleared, so neither the box nor its content reaches accessibility services.
    // Empty content and border padding let the content fill the whole sized area.
    AtomContainer(
        modifier = modifier
            .padding(entity.appearance.margin)
            .size(size = entity.appearance.size.composeDpSize())
            .clearAndSetSemantics {},
        backgroundColor = entity.appearance.background,
        contentHorizontalArrangement = VerticalAlignment.Top,
        borderWidth = entity.appearance.border,
        contentPadding = RectDp.EMPTY,
        borderPadding = RectDp.EMPTY,
        cornerRadius = entity.appearance.cornerRadius,
        elevation = entity.appearance.elevation,
        content = {
            AccessoryContent(accessory = entity)
        }
    )
}
