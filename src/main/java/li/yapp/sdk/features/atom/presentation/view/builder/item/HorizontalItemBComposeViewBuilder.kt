/*
 * Draws a HorizontalItemBViewBlueprint by delegating to HorizontalItemB with the modifier and
 * AtomInterface it was called with; nothing is kept between calls.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemB
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws horizontal item layout B with [HorizontalItemB].
 */
class HorizontalItemBComposeViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Fails with IllegalArgumentException when the builder map sends this builder a blueprint
        // of another class; otherwise blueprint is smart-cast for the call below.
        require(blueprint is HorizontalItemBViewBlueprint) { "HorizontalItemBComposeViewBuilder only supports HorizontalItemBViewBlueprint." }
        // HorizontalItemB does all the drawing and gets atomInterface as its route for events.
        HorizontalItemB(modifier = modifier, blueprint = blueprint, atomInterface = atomInterface)
    }
}
