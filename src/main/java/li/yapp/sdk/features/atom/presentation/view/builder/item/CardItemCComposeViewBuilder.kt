/*
 * Passes a CardItemCViewBlueprint, with the caller's modifier and AtomInterface, straight to the
 * CardItemC composable; the builder holds no state.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemC
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws card item layout C with [CardItemC].
 */
class CardItemCComposeViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Throws IllegalArgumentException for a blueprint of any other class; below this line
        // blueprint has the CardItemCViewBlueprint type CardItemC needs.
        require(blueprint is CardItemCViewBlueprint) { "CardItemCComposeViewBuilder only supports CardItemCViewBlueprint." }
        // Layout and events are left to CardItemC, which gets atomInterface as its route for
        // events.
        CardItemC(modifier = modifier, blueprint = blueprint, atomInterface = atomInterface)
    }
}
