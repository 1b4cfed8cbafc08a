/*
 * Adapts a generic ViewBlueprint to the VideoItemA composable and passes along the
 * ExoPlayerInstancePool given at construction, so every video item drawn by one builder instance
 * takes players from the same pool. screenState is accepted but not used.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws the video item with [VideoItemA]; players come from [exoPlayerInstancePool].
 */
class VideoItemAComposeViewBuilder(
    private val exoPlayerInstancePool: ExoPlayerInstancePool,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Throws IllegalArgumentException for any other blueprint type; after this line the
        // blueprint is smart-cast to VideoItemAViewBlueprint.
        require(blueprint is VideoItemAViewBlueprint) { "VideoItemAComposeViewBuilder only supports VideoItemAViewBlueprint." }
        // The arguments are positional, so their order must match the parameter order of
        // VideoItemA.
        VideoItemA(modifier, blueprint, exoPlayerInstancePool, atomInterface)
    }
}
