/*
 * Renders a page blueprint through BasicPage and resolves each space inside it by looking up the
 * space's runtime class in builders. The matching Provider is asked for a builder each time a
 * space is composed. That builder gets the page's atomInterface and screenState unchanged, so
 * state flows down from page to space without copying.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import javax.inject.Provider
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.page.BasicPage
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws a basic page; its space is drawn by the builder registered for the space's blueprint
 * class (nothing without one).
 */
class BasicPageViewBuilder(
    val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Throws IllegalArgumentException for any other blueprint type.
        require(blueprint is BasicPageViewBlueprint) { "BasicPageViewBuilder only supports BasicPageViewBlueprint." }
        BasicPage(
            modifier = modifier,
            blueprint = blueprint,
            spaceFactory = { space, spaceModifier ->
                builders[space.javaClass]?.get()?.Content(space, spaceModifier, atomInterface, screenState)
            },
        )
    }
}
