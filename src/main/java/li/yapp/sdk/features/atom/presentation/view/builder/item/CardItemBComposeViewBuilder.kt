/*
 * Draws a CardItemBViewBlueprint by delegating to CardItemB with the modifier and AtomInterface it
 * was given; nothing is kept between calls.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemB
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws card item layout B with [CardItemB].
 */
class CardItemBComposeViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // A blueprint of another class fails here with IllegalArgumentException, so a map entry
        // pointing at the wrong builder shows up at once; otherwise blueprint is smart-cast.
        require(blueprint is CardItemBViewBlueprint) { "CardItemBComposeViewBuilder only supports CardItemBViewBlueprint." }
        // All layout and any event sending happen inside CardItemB.
        CardItemB(modifier = modifier, blueprint = blueprint, atomInterface = atomInterface)
    }
}
