/*
 * Renders a type A card by handing the blueprint's background, border, margin, corner radius and
 * elevation to AtomContainer. Its content is aligned to the top and filled by CardItemAContent.
 * Taps are routed out through AtomInterface.event, and the blueprint's actionEventTracking travels
 * with the action.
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
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
internal fun CardItemA(
    modifier: Modifier,
    blueprint: CardItemAViewBlueprint,
    atomInterface: AtomInterface
) {
    // Padding is RectDp.EMPTY, so inner spacing is left to CardItemAContent. mergeDescendants
    // makes the whole card a single accessibility node. onClick is null when the action equals
    // Action.EMPTY. Otherwise it sends the action as a LinkAction event.
    AtomContainer(
        modifier = modifier.semantics(mergeDescendants = true) {},
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = RectDp.EMPTY,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = blueprint.action
            .takeIf { it != Action.EMPTY }
            ?.let { { atomInterface.event(AtomInterface.Event.LinkAction(it, blueprint.actionEventTracking)) } },
        content = { CardItemAContent(blueprint) }
    )
}

/**
 * A fixed 360 by 360 dp canvas gives fillMaxSize in the preview a bounded area to fill.
 */
@Preview(
    widthDp = 360,
    heightDp = 360
)
@Composable
private fun Preview() {
    // Uses the first sample from CardItemAEntityPreviewProvider, wrapped in a
    // CardItemAViewBlueprint.
    CardItemA(
        modifier = Modifier.fillMaxSize(),
        blueprint = CardItemAViewBlueprint(item = CardItemAEntityPreviewProvider().values.first()),
        atomInterface = object : AtomInterface {
            // Both overrides are empty, so taps and space measurement reports go nowhere and the
            // preview needs no view model.
            override fun event(event: AtomInterface.Event) {}
            override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {}
        }
    )
}
