/*
 * Draws a TextItemAViewBlueprint by delegating to TextItemA with the modifier and AtomInterface it
 * was given; nothing is kept between calls.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.TextItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws the text item with [TextItemA].
 */
class TextItemAComposeViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Throws IllegalArgumentException for any other blueprint class, so a wrong builder
        // registration fails at once; after it blueprint is smart-cast.
        require(blueprint is TextItemAViewBlueprint) { "TextItemAComposeViewBuilder only supports TextItemAViewBlueprint." }
        // TextItemA does all the drawing and gets atomInterface as its route for events.
        TextItemA(modifier = modifier, blueprint = blueprint, atomInterface = atomInterface)
    }
}
