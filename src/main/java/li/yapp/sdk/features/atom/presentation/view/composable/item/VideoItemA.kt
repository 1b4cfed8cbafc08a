/*
 * Shows a video item inside an atom container. For each blueprint, a launched effect takes an
 * ExoPlayer from the pool for the video URI and stores it in a remembered state. A disposable
 * effect with the same key returns that player to the pool and removes it from the mediator. Until
 * the state holds a player, the placeholder image is drawn. After that, the video view is drawn
 * and reports its visibility to the mediator returned for the block, which governs playback. A
 * click sends a link action event only when the blueprint's action is not Action.EMPTY.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoPlayType
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideo
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoPlaceHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.SyncPlayback
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import androidx.media3.exoplayer.ExoPlayer

@Composable
fun VideoItemA(
    modifier: Modifier,
    blueprint: VideoItemAViewBlueprint,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    atomInterface: AtomInterface
) {
    // 動画再生を制御するインスタンス
    val mediator = VideoPlayerMediator.instanceForBlock(blueprint.block)
    // Written on every recomposition, not only once, so a play type changed in the blueprint
    // reaches the mediator.
    mediator.videoPlayType = blueprint.appearance.videoPlayType

    // Reading this state in VideoItemAContent recomposes it once a player is assigned. remember
    // keeps the same holder across recompositions, so the dispose block sees the player the effect
    // stored.
    val attachedPlayerState = remember { // 監視用なのでremember
        mutableStateOf<ExoPlayer?>(null)
    }
    val context = LocalContext.current

    // Keyed on the blueprint, so a player is retained once per blueprint, and a new blueprint
    // cancels this coroutine and starts another.
    LaunchedEffect(blueprint) {
        // プレイヤーの割り当て
        VideoItemALaunchedEffect(
            blueprint = blueprint,
            exoPlayerInstancePool = exoPlayerInstancePool,
            context = context,
            playerState = attachedPlayerState
        )
    }

    // With the same key, onDispose runs when the blueprint changes or the item leaves composition,
    // returning whatever player the launched effect stored.
    DisposableEffect(blueprint) {
        onDispose {
            attachedPlayerState.value?.let {
                // プレイヤーの割り当てを解除する
                exoPlayerInstancePool.release(it)
                mediator.removePlayer(it)
            }
            // Clearing the state makes the content fall back to the placeholder, and a later
            // dispose finds nothing to release twice.
            attachedPlayerState.value = null
        }
    }

    // Merges the semantics of the video or placeholder children into one accessibility node for
    // the whole item.
    val observedModifier = modifier.semantics(mergeDescendants = true) {}

    // onClick is null when the action equals Action.EMPTY, so an item without a link gets no click
    // handler.
    AtomContainer(
        modifier = observedModifier,
        background = blueprint.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        padding = blueprint.appearance.padding,
        border = blueprint.appearance.border,
        margin = RectDp.EMPTY,
        cornerRadius = blueprint.appearance.cornerRadius,
        elevation = blueprint.appearance.elevation,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }
            ?.let { action -> { atomInterface.event(AtomInterface.Event.LinkAction(action, blueprint.actionEventTracking)) } }
    ) {
        // プレイヤーの割り当て状況によって描画内容を変える
        VideoItemAContent(
            modifier = Modifier.onActiveChanged { isActive ->
                // ビューが非アクティブになってきたら一時停止する
                if (!isActive) {
                    // boundsInWindow is clipped to the window, so a fully scrolled-out or detached
                    // item has zero height and pauses, while a partly visible one counts as
                    // active.
                    mediator.pause()
                }
            },
            blueprint = blueprint,
            playerState = attachedPlayerState,
            videoPlayerMediator = mediator
        )
    }
}

// 画面上に表示されているかどうかの変化を通知する
private fun Modifier.onActiveChanged(onActiveChanged: (Boolean) -> Unit): Modifier =
    onGloballyPositioned { coordinates ->
        onActiveChanged(coordinates.isAttached && coordinates.boundsInWindow().height > 0f)
    }

/**
 * Takes a player from the pool for the item's video and puts it in [playerState]. The video
 * repeats; with [VideoPlayType.AUTO] it plays without sound.
 */
private suspend fun VideoItemALaunchedEffect(
    blueprint: VideoItemAViewBlueprint,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    context: Context,
    playerState: MutableState<ExoPlayer?>,
) {
    // Builds the media source from the blueprint URI with the default factory; the pool receives
    // the source and returns a player or null.
    val mediaSource = DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri(blueprint.videoUri))
    // When the pool gives no player, the effect ends here and the state stays null, so the
    // placeholder remains.
    val player = exoPlayerInstancePool.retain(mediaSource) ?: return
    player.repeatMode = Player.REPEAT_MODE_ALL
    if (blueprint.appearance.videoPlayType == VideoPlayType.AUTO) {
        // Only AUTO mutes; for other play types the volume is left as the pool's player has it.
        player.volume = 0f
    }
    // Assigned last, after repeat mode and volume are set, so the content never draws a player
    // that is not yet configured.
    playerState.value = player
}

/**
 * The video once a player is assigned, the still image until then. The mediator learns when the
 * video comes into view; the video plays while the mediator chooses it and no scrolling is in
 * progress.
 */
@Composable
private fun VideoItemAContent(
    modifier: Modifier,
    blueprint: VideoItemAViewBlueprint,
    playerState: MutableState<ExoPlayer?>,
    videoPlayerMediator: VideoPlayerMediator,
) {
    // Reading the value here subscribes this composable to player assignment and release.
    val player = playerState.value
    Box(modifier = modifier) {
        // key(player) drops the remembered state of the subtree when the player changes, so
        // nothing composed for one player is reused for another.
        key(player) {
            val videoModifier = Modifier
                .fillMaxWidth()
                .aspectRatio(blueprint.appearance.videoAspectRatio.widthRatio)
            if (player != null) {
                // Every position change reports this player's visibility to the mediator, using
                // the same zero-height rule as the outer pause.
                AtomVideo(
                    modifier = videoModifier.onActiveChanged { isActive ->
                        videoPlayerMediator.onActiveChanged(player, isActive)
                    },
                    player = player,
                    placeHolderAppearance = blueprint.appearance.placeholder,
                    placeHolderUri = blueprint.placeholderImageUri,
                )
                // Inside key(player), so this starts afresh for each newly assigned player.
                videoPlayerMediator.SyncPlayback(player)
            } else {
                // Drawn whenever no player is held, including when the pool returned none.
                AtomVideoPlaceHolder(
                    modifier = videoModifier,
                    placeHolderAppearance = blueprint.appearance.placeholder,
                    placeHolderUri = blueprint.placeholderImageUri,
                    hasNoImage = false,
                )
            }
        }
    }
}
