/*
 * Turns a TitleBlockViewBlueprint into the Title composable, passing the caller's modifier through
 * unchanged.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.Title
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws a heading block with [Title].
 */
class TitleBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Throws IllegalArgumentException for any other blueprint class, so a wrong builder
        // registration fails at once; after it blueprint is smart-cast for Title.
        require(blueprint is TitleBlockViewBlueprint) { "TitleBlockViewBuilder only supports TitleBlockViewBlueprint." }
        // Only the modifier and blueprint are handed on, so Title receives no AtomInterface from
        // here.
        Title(modifier = modifier, blueprint = blueprint)
    }
}
