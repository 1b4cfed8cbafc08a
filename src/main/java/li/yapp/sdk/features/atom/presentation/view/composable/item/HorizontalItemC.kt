/*
 * Renders a HorizontalItemC blueprint in the same two steps as the other horizontal items.
 * AtomContainer draws the framed, optionally clickable box, and HorizontalItemContentLayout
 * receives the image position, the disclosure indicator, lambdas for the image and the texts, and
 * all three accessory lists. Nothing is computed here beyond picking fields from the blueprint.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayout
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * HorizontalItemC: the image beside the title and body, taking the image appearance's share of
 * the width. The whole item is one accessibility node; it is clickable only with an action.
 */
@Composable
fun HorizontalItemC(
    modifier: Modifier,
    blueprint: HorizontalItemCViewBlueprint,
    atomInterface: AtomInterface,
) {
    // The children's semantics are merged into this node by an otherwise empty semantics block.
    // onClick stays null when the action equals Action.EMPTY; otherwise it is a lambda that
    // reports LinkAction with the action and actionEventTracking.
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
        // The layout fills the width and wraps its height. The width of the image appearance is
        // handed in as padding, and the image and text slots are lambdas that call ItemImage and
        // ItemTexts.
        HorizontalItemContentLayout(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            padding = blueprint.imageAppearance.width,
            imagePosition = blueprint.imageViewPosition,
            disclosureIndicatorAppearance = blueprint.disclosureIndicator,
            imageContent = { ItemImage(blueprint.image, blueprint.imageAppearance) },
            textContent = { ItemTexts(blueprint.titleAppearance, blueprint.title, blueprint.bodyAppearance, blueprint.body) },
            contentsAccessories = blueprint.contentsAccessories,
            imageAccessories = blueprint.imageAccessories,
            textAccessories = blueprint.textAccessories,
        )
    }
}
