/*
 * Overlays accessories on a content block at fixed spots inside its bounds. Each inner position is
 * mapped to a Box alignment, and the accessories are drawn after the content, so they paint over
 * it and later list entries paint over earlier ones.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.Accessory

@Composable
internal fun InnerAccessoryContainer(
    accessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = Modifier) {
        content()
        accessories.forEach { accessory ->
            val alignment = when (accessory.appearance.position) {
                // Start and End alignments follow layout direction, so in a right-to-left layout
                // Left and Right positions swap sides.
                AccessoryAppearance.Position.Inner.TopLeft -> Alignment.TopStart
                AccessoryAppearance.Position.Inner.TopCenter -> Alignment.TopCenter
                AccessoryAppearance.Position.Inner.TopRight -> Alignment.TopEnd
                AccessoryAppearance.Position.Inner.Right -> Alignment.CenterEnd
                AccessoryAppearance.Position.Inner.Left -> Alignment.CenterStart
                AccessoryAppearance.Position.Inner.BottomRight -> Alignment.BottomEnd
                AccessoryAppearance.Position.Inner.BottomCenter -> Alignment.BottomCenter
                AccessoryAppearance.Position.Inner.BottomLeft -> Alignment.BottomStart
            }
            Accessory(
                modifier = Modifier.align(alignment),
                accessory = accessory
            )
        }
    }
}
