/*
 * Maps a button block's appearance, text and icon onto AtomButton, and turns the block's action
 * into a click handler that sends a LinkAction event, carrying the action and its event tracking,
 * to the interface.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws a button block; the button is clickable only with an action with [AtomButton].
 */
class ButtonBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Any other blueprint class fails here with IllegalArgumentException before anything is
        // drawn.
        require(blueprint is ButtonBlockViewBlueprint) { "ButtonBlockViewBuilder only supports ButtonBlockViewBlueprint." }
        // The caller's modifier is passed through unchanged, so the size and placement of the
        // button are set outside this builder.
        AtomButton(
            modifier = modifier,
            appearance = blueprint.appearance,
            label = blueprint.text,
            iconImageUri = blueprint.icon,
            onClick = if (blueprint.action.hasAction) {
                { atomInterface.event(AtomInterface.Event.LinkAction(blueprint.action, blueprint.eventTracking)) }
            } else {
                // The handler is null rather than an empty lambda: null is how AtomButton is told
                // there is nothing to click.
                null
            },
        )
    }
}
