/*
 * Turns a TitleButtonBlockViewBlueprint into the TitleButton composable, passing on the caller's
 * modifier.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleButton
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws a heading with a button with [TitleButton].
 */
class TitleButtonBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Any other blueprint class throws IllegalArgumentException with this message; afterwards
        // blueprint is smart-cast to the type TitleButton takes.
        require(blueprint is TitleButtonBlockViewBlueprint) { "TitleButtonBlockViewBuilder only supports TitleButtonBlockViewBlueprint." }
        // Unlike the title block, the AtomInterface is passed on, which gives TitleButton a way to
        // send screen events.
        TitleButton(modifier = modifier, blueprint = blueprint, atomInterface = atomInterface)
    }
}
