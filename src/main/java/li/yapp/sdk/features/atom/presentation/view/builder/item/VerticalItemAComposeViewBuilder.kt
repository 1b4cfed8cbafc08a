/*
 * Passes a VerticalItemAViewBlueprint, with the caller's modifier and AtomInterface, straight to
 * the VerticalItemA composable; the builder holds no state.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws vertical item layout A with [VerticalItemA].
 */
class VerticalItemAComposeViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Any other blueprint class throws IllegalArgumentException; past the check blueprint has
        // the VerticalItemAViewBlueprint type VerticalItemA needs.
        require(blueprint is VerticalItemAViewBlueprint) { "VerticalItemAComposeViewBuilder only supports VerticalItemAViewBlueprint." }
        // The item's layout, and any events it sends through atomInterface, are decided inside
        // VerticalItemA.
        VerticalItemA(modifier = modifier, blueprint = blueprint, atomInterface = atomInterface)
    }
}
