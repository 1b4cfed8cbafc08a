/*
 * Renders a VerticalItemA by wrapping VerticalItemAContents in an AtomContainer. The caller's
 * modifier first gets a semantics node that merges its descendants, and every styling value comes
 * from the blueprint. A click handler is passed only when the blueprint's action differs from
 * Action.EMPTY, and it forwards a LinkAction event to atomInterface.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * VerticalItemA
 *
 * @param modifier modifier
 * @param blueprint viewBlueprint of VerticalItemA
 * @param atomInterface atomViewModelInterface
 */
@Composable
fun VerticalItemA(
    modifier: Modifier,
    blueprint: VerticalItemAViewBlueprint,
    atomInterface: AtomInterface,
) {
    // remember with no keys returns the same empty lambda on every recomposition, so the semantics
    // modifier receives an identical properties object each time; the lambda itself adds no
    // properties.
    val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember { {} }
    // Merge the semantics of the item's children into a single node
    val semanticsModifier = modifier.semantics(mergeDescendants = true, properties = semanticsProperties)

    // Background, border, margin, padding, corner radius and elevation are taken straight from the
    // blueprint, while vertical alignment is fixed to Top. For onClick, takeIf turns Action.EMPTY
    // into null, so no handler is passed; any other action becomes a lambda that sends LinkAction
    // with that action and blueprint.actionEventTracking each time it runs.
    AtomContainer(
        modifier = semanticsModifier,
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
        // The whole blueprint is handed on, so the contents read their own fields from it.
        VerticalItemAContents(blueprint = blueprint)
    }
}
