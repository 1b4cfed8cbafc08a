/*
 * Composes a horizontal scroll block from the blueprint's state flow in one of three states: not
 * loaded, loaded with no items, or a row of items. Each item is drawn by the builder found for its
 * runtime class in the injected map, which gives the items the same Content contract as the block
 * itself.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import javax.inject.Provider
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItem
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockLoadingPlaceHolder
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScroll
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws a horizontal scroll block: a placeholder until its data has loaded, nothing when it has
 * no items, else the row in the block's box. The items are drawn by the builders registered for
 * their blueprint classes.
 */
class HorizontalScrollBlockViewBuilder(
    val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Throws IllegalArgumentException for any other blueprint class; after it blueprint is
        // smart-cast and its state and box settings can be read.
        require(blueprint is HorizontalScrollBlockViewBlueprint) {
            "HorizontalScrollBlockViewBuilder only supports HorizontalScrollBlockViewBlueprint."
        }
        // Collected without an initial value, so the flow's current value is used from the first
        // frame.
        val content by blueprint.blueprintState.collectAsState()
        // Copied to a local because a delegated property cannot be smart-cast, and the later
        // branches need loaded as non-null.
        val loaded = content
        when {
            loaded == null -> BlockLoadingPlaceHolder(modifier = modifier)
            // A loaded block with zero items draws nothing, not even its background or margin.
            loaded.items.isEmpty() -> Unit
            else -> AtomContainer(
                modifier = modifier,
                background = blueprint.background,
                verticalAlignment = VerticalAlignment.Top,
                border = blueprint.border,
                margin = blueprint.margin,
                // 左右の余白は行の中で空白として取る
                padding = RectDp(0.dp, loaded.padding.top, 0.dp, loaded.padding.bottom),
                cornerRadius = blueprint.cornerRadius,
                elevation = blueprint.elevation,
            ) {
                // Box settings come from the blueprint, but the vertical padding comes from the
                // loaded state.
                HorizontalScroll(
                    modifier = Modifier.fillMaxWidth(),
                    blueprint = blueprint,
                    fraction = blueprint.dividerWidth,
                    createItem = { item, itemModifier ->
                        val builder = builders[item.javaClass]?.get()
                        if (builder != null) {
                            // Lookup is by the item's exact class, so a subclass with no entry of
                            // its own is not matched. get() runs on each composition of the item,
                            // and the item gets the row's modifier plus the block's AtomInterface
                            // and screen state.
                            builder.Content(item, itemModifier, atomInterface, screenState)
                        } else {
                            // An item class with no registered builder shows the unknown block or
                            // item message in its place instead of failing.
                            EmptyItem(itemModifier, stringResource(R.string.atom_message_unknown_block_and_item))
                        }
                    },
                )
            }
        }
    }
}
