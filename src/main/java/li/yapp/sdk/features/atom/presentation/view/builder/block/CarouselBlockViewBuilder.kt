/*
 * Draws a carousel block from the state flow in its blueprint, recomposing as that state goes from
 * unloaded (null) to loaded. When loaded, it wraps Carousel in AtomContainer with the block's
 * background, border, margin, corner radius and elevation. Each page is composed on demand by
 * position: the builder for the child blueprint's class is looked up in builders, so pages can be
 * any blueprint type that has a registered builder.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import javax.inject.Provider
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItem
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockLoadingPlaceHolder
import li.yapp.sdk.features.atom.presentation.view.composable.block.Carousel
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws a carousel block: a placeholder until its data has loaded, nothing when it has no pages,
 * else the pager in the block's box. The pages are drawn by the builders registered for their
 * blueprint classes.
 */
class CarouselBlockViewBuilder(
    val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Any other blueprint class fails here with IllegalArgumentException.
        require(blueprint is CarouselBlockViewBlueprint) {
            "CarouselBlockViewBuilder only supports CarouselBlockViewBlueprint."
        }
        // collectAsState subscribes to blueprintState, so a load that finishes later redraws this
        // block; the value is copied into a local because a delegated property cannot be
        // smart-cast after a null check.
        val content by blueprint.blueprintState.collectAsState()
        val loaded = content
        when {
            // Null means the data has not loaded yet, so a placeholder holds the block's place.
            loaded == null -> BlockLoadingPlaceHolder(modifier = modifier)
            // A loaded block with no children draws nothing and takes no space.
            loaded.children.isEmpty() -> Unit
            else -> AtomContainer(
                modifier = modifier,
                background = blueprint.background,
                verticalAlignment = VerticalAlignment.Top,
                border = blueprint.border,
                margin = blueprint.margin,
                padding = RectDp.EMPTY,
                cornerRadius = blueprint.cornerRadius,
                elevation = blueprint.elevation,
            ) {
                // The block's padding is dropped (RectDp.EMPTY above) and pages get zero spacing,
                // while margin, border, corner radius and elevation still apply.
                Carousel(
                    modifier = Modifier.fillMaxWidth(),
                    blueprint = blueprint,
                    itemSpacing = 0.dp,
                    createItem = { position ->
                        val child = blueprint.content.value.children.getOrNull(position)
                        if (child != null) {
                            // Pages read blueprint.content.value directly, and a position past the
                            // end gets null from getOrNull, so that page is left empty; the
                            // Provider is asked for a builder each time a page is composed.
                            val builder = builders[child.javaClass]?.get()
                            if (builder != null) {
                                builder.Content(child, Modifier.fillMaxWidth(), atomInterface, screenState)
                            } else {
                                // A child class with no registered builder shows a message instead
                                // of throwing, so a single unsupported page does not break the
                                // carousel.
                                EmptyItem(Modifier.fillMaxWidth(), stringResource(R.string.atom_message_unknown_block_and_item))
                            }
                        }
                    },
                )
            }
        }
    }
}
