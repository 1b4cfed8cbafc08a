/*
 * Draws an EmptyItemViewBlueprint by passing its message to the EmptyItem composable with the
 * caller's modifier.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItem
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws the message shown in place of items with [EmptyItem].
 */
class EmptyItemViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Any other blueprint class throws IllegalArgumentException; after it blueprint is
        // smart-cast so its message can be read.
        require(blueprint is EmptyItemViewBlueprint) { "EmptyItemViewBuilder only supports EmptyItemViewBlueprint." }
        // Only the message is passed, with no AtomInterface; the horizontal scroll builder also
        // calls EmptyItem directly for item classes it has no builder for.
        EmptyItem(modifier = modifier, message = blueprint.message)
    }
}
