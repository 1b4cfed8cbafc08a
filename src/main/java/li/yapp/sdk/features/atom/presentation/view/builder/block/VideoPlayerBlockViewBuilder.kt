/*
 * Turns a VideoPlayerBlockViewBlueprint into the VideoPlayer composable, giving it the pool of
 * ExoPlayer instances this builder was built with.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.VideoPlayer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws a video block with [VideoPlayer]; players come from [exoPlayerInstancePool].
 */
class VideoPlayerBlockViewBuilder(
    private val exoPlayerInstancePool: ExoPlayerInstancePool,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Throws IllegalArgumentException for any other blueprint class; after it blueprint is
        // smart-cast to the type VideoPlayer takes.
        require(blueprint is VideoPlayerBlockViewBlueprint) { "VideoPlayerBlockViewBuilder only supports VideoPlayerBlockViewBlueprint." }
        // The same pool instance goes to every video block this builder draws, so all of them take
        // their players from one place.
        VideoPlayer(modifier, blueprint, exoPlayerInstancePool, atomInterface)
    }
}
