/*
 * Renders a text-only item: an AtomContainer styled from the blueprint wraps a horizontal item
 * layout whose image slot is empty and whose text slot shows the title and body. A tap sends a
 * LinkAction, carrying the blueprint's action and its event tracking, to atomInterface.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayout
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * TextItemA: the title and body alone, laid out as a horizontal item without an image.
 */
@Composable
fun TextItemA(
    modifier: Modifier,
    blueprint: TextItemAViewBlueprint,
    atomInterface: AtomInterface,
) {
    // Merging descendants exposes the item to accessibility services as one node. onClick is null
    // when the action equals Action.EMPTY, so only items with a real action get a tap handler.
    AtomContainer(
        modifier = modifier.semantics(mergeDescendants = true) {},
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action ->
            { atomInterface.event(AtomInterface.Event.LinkAction(action, blueprint.actionEventTracking)) }
        },
    ) {
        // Padding is 0 because the container already applies the blueprint's padding. The image
        // slot and its accessories are empty; only the content accessories are passed.
        HorizontalItemContentLayout(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            padding = 0f,
            imagePosition = HorizontalItemImagePosition.START,
            disclosureIndicatorAppearance = blueprint.disclosureIndicator,
            imageContent = {},
            textContent = { ItemTexts(blueprint.titleAppearance, blueprint.title, blueprint.bodyAppearance, blueprint.body) },
            contentsAccessories = blueprint.contentsAccessories,
            imageAccessories = emptyList(),
            textAccessories = emptyList(),
        )
    }
}
