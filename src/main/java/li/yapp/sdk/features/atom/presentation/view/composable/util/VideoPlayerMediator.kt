package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer
import app.atom.ui.SyncPlayerPlaybackLambda
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoPlayType

/**
 * Chooses which of one block's videos plays, so that at most one of them does: with
 * [VideoPlayType.AUTO] the first video on screen ([playState] true; its composable plays it while
 * no scrolling is in progress, through SyncPlayerPlaybackLambda), and a video that leaves the
 * screen or the composition is no longer chosen. With [VideoPlayType.MANUAL] none is.
 */
class VideoPlayerMediator private constructor() {

    /** Set by the block's items on each composition. */
    var videoPlayType: VideoPlayType = VideoPlayType.MANUAL

    /** The players of the videos on screen, in the order they came into view. */
    private val activePlayers = LinkedHashSet<ExoPlayer>()

    /** Whether each player is the one chosen to play. */
    private val playStates = WeakHashMap<ExoPlayer, MutableState<Boolean>>()

    /** Whether [player] is the block's video to play now. */
    fun playState(player: ExoPlayer): State<Boolean> = playStates.getOrPut(player) { mutableStateOf(false) }

    /**
     * A video came into view ([isActive]) or left it.
     */
    fun onActiveChanged(player: ExoPlayer, isActive: Boolean) {
        val changed = if (isActive) activePlayers.add(player) else activePlayers.remove(player)
        if (changed) choose()
    }

    /** The video's player goes back to the pool: it is paused and forgotten. */
    fun removePlayer(player: ExoPlayer) {
        activePlayers.remove(player)
        playStates.remove(player)
        player.pause()
        choose()
    }

    /** Pauses every video of the block. */
    fun pause() {
        activePlayers.forEach { it.pause() }
    }

    private fun choose() {
        val chosen = activePlayers.firstOrNull()?.takeIf { videoPlayType == VideoPlayType.AUTO }
        playStates.forEach { (player, state) -> state.value = player === chosen }
    }

    companion object {
        private val instances = WeakHashMap<Any, VideoPlayerMediator>()

        /** The mediator of [block]'s videos, created on first use. */
        fun instanceForBlock(block: Any): VideoPlayerMediator = synchronized(instances) {
            instances.getOrPut(block) { VideoPlayerMediator() }
        }
    }
}

/**
 * Plays [player] while this mediator chooses it and no scrolling is in progress, through
 * SyncPlayerPlaybackLambda; the video block and VideoItemA both call it.
 */
@Composable
fun VideoPlayerMediator.SyncPlayback(player: ExoPlayer) {
    val isScrollInProgress = LocalAtomScrollableContainerState.current.isScrollInProgress
    val playState = playState(player)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        isScrollInProgress,
        playState.value,
        block = SyncPlayerPlaybackLambda(isScrollInProgress, player, playState, null) as suspend CoroutineScope.() -> Unit,
    )
}
