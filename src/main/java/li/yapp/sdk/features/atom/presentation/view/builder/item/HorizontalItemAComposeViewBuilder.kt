/*
 * Hands a HorizontalItemAViewBlueprint to the HorizontalItemA composable along with the caller's
 * modifier and the AtomInterface; the builder keeps no state.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws horizontal item layout A with [HorizontalItemA].
 */
class HorizontalItemAComposeViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // A blueprint of another class throws IllegalArgumentException with this message; past the
        // check blueprint is smart-cast to HorizontalItemAViewBlueprint.
        require(blueprint is HorizontalItemAViewBlueprint) { "HorizontalItemAComposeViewBuilder only supports HorizontalItemAViewBlueprint." }
        // The look of the item, and any events it sends through atomInterface, are decided inside
        // HorizontalItemA.
        HorizontalItemA(modifier = modifier, blueprint = blueprint, atomInterface = atomInterface)
    }
}
