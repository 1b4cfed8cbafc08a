package li.yapp.sdk.features.atom.presentation.view.builder.space

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import atom.compose.BlockComposable
import atom.compose.GroupComposable
import atom.compose.ItemComposable
import javax.inject.Provider
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpace
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws the main space. Its groups, blocks and items are drawn by the builders registered for
 * their blueprint classes; one without a builder shows the "unknown block and item" message.
 * Vertical groups and grid blocks are laid out by the space itself. The scroll position is kept in
 * the screen state when the space leaves the screen.
 */
class MainSpaceViewBuilder(
    @JvmField val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        require(blueprint is MainSpaceViewBlueprint) { "MainSpaceViewBuilder only supports MainSpaceViewBlueprint." }
        val state = remember(blueprint) { MainSpaceState(screenState.mainSpaceScrollPosition) }
        DisposableEffect(state) {
            onDispose { screenState.mainSpaceScrollPosition = state.layoutTopOffset }
        }
        // 高さは計測のたびに届くので、変わったときだけ報告する
        val reportedHeight = remember(blueprint) { arrayOfNulls<Dp>(1) }
        MainSpace(
            modifier = modifier,
            state = state,
            blueprint = blueprint,
            groupFactory = { group, groupModifier ->
                GroupComposable.INSTANCE.invoke(group, groupModifier, currentComposer, 0)
            },
            blockFactory = { block, blockModifier ->
                BlockComposable(this, atomInterface, screenState).invoke(block, blockModifier, currentComposer, 0)
            },
            itemFactory = { item, itemModifier ->
                ItemComposable(this, atomInterface, screenState).invoke(item, itemModifier, currentComposer, 0)
            },
            onContentsHeightMeasurementComplete = { contentsHeight ->
                if (contentsHeight != null && contentsHeight != reportedHeight[0]) {
                    reportedHeight[0] = contentsHeight
                    atomInterface.reportSpaceMeasurementResult(contentsHeight.composeDp, blueprint.margin, blueprint.padding)
                }
            },
        )
    }
}
