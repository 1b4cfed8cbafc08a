/*
 * Renders an ImageItemA blueprint. AtomContainer gives the frame and the click handling. Inside
 * it, the image, wrapped with its image accessories, is composed either directly or inside
 * WithDisclosureIndicator, depending on the position of the indicator.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.InnerAccessoryContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.WithDisclosureIndicator
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * ImageItemA: the image alone with its accessories laid over it, and the disclosure indicator
 * beside it unless its position is NONE.
 */
@Composable
fun ImageItemA(
    modifier: Modifier,
    blueprint: ImageItemAViewBlueprint,
    atomInterface: AtomInterface,
) {
    // The descendants are merged into one semantics node. onClick is null when the action equals
    // Action.EMPTY; otherwise it sends LinkAction with the blueprint's tracking data.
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
        // The image is built once as a lambda so that both branches below use exactly the same
        // content; InnerAccessoryContainer gets ItemImage as its content.
        val image: @Composable () -> Unit = {
            InnerAccessoryContainer(accessories = blueprint.imageAccessories) {
                ItemImage(blueprint.image, blueprint.imageAppearance)
            }
        }
        // With position NONE the image is composed with no disclosure indicator wrapper at all;
        // any other position hands the lambda and the appearance to WithDisclosureIndicator.
        if (blueprint.disclosureIndicator.position == DisclosureIndicatorAppearance.Position.NONE) {
            image()
        } else {
            WithDisclosureIndicator(content = image, appearance = blueprint.disclosureIndicator)
        }
    }
}
