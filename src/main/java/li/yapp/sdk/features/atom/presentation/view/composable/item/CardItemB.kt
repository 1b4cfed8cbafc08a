/*
 * Renders a type B card by passing the blueprint's styling (background, border, margin, corner
 * radius, elevation) to AtomContainer. Its content is aligned to the top and drawn by
 * CardItemBContent. The only output is AtomInterface.event, which receives the tapped action
 * together with actionEventTracking.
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
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
internal fun CardItemB(
    modifier: Modifier,
    blueprint: CardItemBViewBlueprint,
    atomInterface: AtomInterface
) {
    // With no container padding, spacing comes from CardItemBContent. Merged semantics make the
    // card read as one node. An Action.EMPTY action yields a null onClick. Any other action is sent
    // as a LinkAction event.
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
        content = { CardItemBContent(blueprint) }
    )
}

/**
 * Unlike CardItemA's preview, this one uses the default preview size instead of a fixed canvas.
 */
@Preview
@Composable
private fun Preview() {
    // The first sample from CardItemBEntityPreviewProvider becomes the blueprint shown here.
    CardItemB(
        modifier = Modifier.fillMaxSize(),
        blueprint = CardItemBViewBlueprint(
            item = CardItemBEntityPreviewProvider().values.first()
        ),
        atomInterface = object : AtomInterface {
            // The no-op overrides drop every event and measurement report, so the preview can run
            // on its own.
            override fun event(event: AtomInterface.Event) {}
            override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {}
        }
    )
}
