/*
 * Shows a video block whose ExoPlayer is obtained asynchronously and handed back to the pool on
 * disposal. A per-block VideoPlayerMediator takes the block's play type and learns from layout
 * callbacks whether the player is visible. It keeps playback in step through SyncPlayback. Until
 * loadVideoPlayer fills playerState, the placeholder is drawn with the same size modifier, so the
 * block keeps its size when the video arrives.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.media3.exoplayer.ExoPlayer
import app.atom.ui.loadVideoPlayer
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoPlayType
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideo
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoPlaceHolder
import li.yapp.sdk.features.atom.presentation.view.composable.util.SyncPlayback
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * A video block: the still image until a player from [exoPlayerInstancePool] is assigned, then
 * the video in the block's ratio. The player goes back to the pool when the block leaves the
 * composition. The video is an HLS stream; it repeats and plays without sound, with
 * [VideoPlayType.AUTO] on its own while on screen and at rest.
 */
@Composable
fun VideoPlayer(
    modifier: Modifier,
    blueprint: VideoPlayerBlockViewBlueprint,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    atomInterface: AtomInterface,
) {
    // The mediator is looked up per blueprint rather than remembered. Its play type is overwritten
    // on every recomposition so that it follows the current blueprint.
    val mediator = VideoPlayerMediator.instanceForBlock(blueprint)
    mediator.videoPlayType = blueprint.appearance.videoPlayType
    // Held in Compose state so that assigning a player from the launched effect recomposes the
    // container and swaps the placeholder for the video.
    val playerState = remember { mutableStateOf<ExoPlayer?>(null) }
    val context = LocalContext.current

    // Keyed on the blueprint, so a new blueprint cancels the pending load and starts a new one for
    // its videoUri, while the disposal below returns the old player.
    LaunchedEffect(blueprint) {
        loadVideoPlayer(playerState, exoPlayerInstancePool, context, blueprint.videoUri, loop = true)
    }
    DisposableEffect(blueprint) {
        onDispose {
            // Nothing goes back to the pool when no player has been assigned yet. The mediator
            // also forgets the player so that it stops driving it.
            playerState.value?.let {
                exoPlayerInstancePool.release(it)
                mediator.removePlayer(it)
            }
            // The state is remembered without a key and survives a blueprint change, so it is
            // cleared here to stop it pointing at a player that is already back in the pool.
            playerState.value = null
        }
    }

    AtomContainer(
        modifier = modifier,
        background = blueprint.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.appearance.border,
        margin = blueprint.appearance.margin,
        padding = blueprint.appearance.padding,
        cornerRadius = blueprint.appearance.cornerRadius,
        elevation = blueprint.appearance.elevation,
    ) {
        val player = playerState.value
        // key(player) discards the remembered state of this subtree whenever the player instance
        // changes, so AtomVideo and SyncPlayback start fresh for a new player.
        key(player) {
            val videoModifier = Modifier
                .fillMaxWidth()
                .aspectRatio(blueprint.appearance.videoAspectRatio.widthRatio)
            if (player != null) {
                // The player counts as active only while it is attached and some of it lies inside
                // the window. boundsInWindow is clipped to the window, so a player scrolled fully
                // off screen reports a height of 0 and becomes inactive.
                AtomVideo(
                    modifier = videoModifier.onGloballyPositioned { coordinates ->
                        mediator.onActiveChanged(
                            player,
                            coordinates.isAttached && coordinates.boundsInWindow().height > 0f,
                        )
                    },
                    player = player,
                    placeHolderAppearance = blueprint.appearance.placeholder,
                    placeHolderUri = blueprint.placeholderImageUri,
                )
                // Called inside key(player), so anything it remembers is tied to this player
                // instance.
                mediator.SyncPlayback(player)
            } else {
                AtomVideoPlaceHolder(
                    modifier = videoModifier,
                    placeHolderAppearance = blueprint.appearance.placeholder,
                    placeHolderUri = blueprint.placeholderImageUri,
                )
            }
        }
    }
}
