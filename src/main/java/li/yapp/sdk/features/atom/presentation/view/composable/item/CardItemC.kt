/*
 * Renders a type C card through AtomContainer, using the blueprint's styling, top alignment and
 * CardItemCContent as its body. A tap reports the action and actionEventTracking through
 * AtomInterface.event. Unlike the A and B cards, this function has no internal modifier, so it is
 * visible outside the module.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
fun CardItemC(
    modifier: Modifier,
    blueprint: CardItemCViewBlueprint,
    atomInterface: AtomInterface
) {
    // Padding is RectDp.EMPTY, leaving spacing to CardItemCContent. mergeDescendants makes the
    // card one accessibility node. onClick stays null for Action.EMPTY and otherwise sends the
    // action as a LinkAction event.
    AtomContainer(
        modifier = modifier.semantics(mergeDescendants = true) {},
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        cornerRadius = blueprint.cornerRadius,
        padding = RectDp.EMPTY,
        elevation = blueprint.elevation,
        onClick = blueprint.action
            .takeIf { it != Action.EMPTY }
            ?.let { { atomInterface.event(AtomInterface.Event.LinkAction(it, blueprint.actionEventTracking)) } },
        content = { CardItemCContent(blueprint) }
    )

}

/**
 * Uses the default preview size, like CardItemB and unlike CardItemA's fixed canvas.
 */
@Preview
@Composable
private fun Preview() {
    // Shows the first sample from CardItemCEntityPreviewProvider, wrapped in a
    // CardItemCViewBlueprint.
    CardItemC(
        modifier = Modifier.fillMaxSize(),
        blueprint = CardItemCViewBlueprint(
            item = CardItemCEntityPreviewProvider().values.first()
        ),
        atomInterface = object : AtomInterface {
            // The empty overrides ignore events and space reports, so tapping the preview card has
            // no effect.
            override fun event(event: AtomInterface.Event) {}
            override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {}
        }
    )
}
