/*
 * Hands an ImageItemAViewBlueprint, the caller's modifier and the AtomInterface to the ImageItemA
 * composable; the builder keeps no state.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.ImageItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws the image item with [ImageItemA].
 */
class ImageItemAComposeViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // A blueprint of another class throws IllegalArgumentException with this message;
        // afterwards blueprint is smart-cast to ImageItemAViewBlueprint.
        require(blueprint is ImageItemAViewBlueprint) { "ImageItemAComposeViewBuilder only supports ImageItemAViewBlueprint." }
        // How the image is shown, and any events sent through atomInterface, are decided inside
        // ImageItemA.
        ImageItemA(modifier = modifier, blueprint = blueprint, atomInterface = atomInterface)
    }
}
