/*
 * Composes a basic page by passing its one space and the caller's modifier to spaceFactory. Pages
 * with zero spaces, several spaces, or a first space that is not a MainSpaceViewBlueprint compose
 * nothing.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint

@Composable
internal fun BasicPage(
    modifier: Modifier,
    blueprint: BasicPageViewBlueprint,
    spaceFactory: @Composable (ViewBlueprint, Modifier) -> Unit,
) {
    // Only a page made of a single main space is rendered
    if (blueprint.spaces.size <= 1 && blueprint.spaces.getOrNull(0) is MainSpaceViewBlueprint) {
        // Index 0 exists here because the check above admits only a one-element list.
        spaceFactory.invoke(blueprint.spaces[0], modifier)
    }
}
