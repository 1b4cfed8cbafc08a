package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.media3.exoplayer.ExoPlayer
import java.util.WeakHashMap
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoPlayType

/**
 * Controls the players of one block's videos, so that at most one of them plays: with
 * [VideoPlayType.AUTO] the first video on screen starts once scrolling has stopped, and a video
 * that leaves the screen or the composition is paused. With [VideoPlayType.MANUAL] nothing starts
 * on its own.
 */
class VideoPlayerMediator private constructor() {

    /** Set by the block's items on each composition. */
    var videoPlayType: VideoPlayType = VideoPlayType.MANUAL

    /** The players of the videos on screen, in the order they came into view. */
    private val activePlayers = LinkedHashSet<ExoPlayer>()

    private var isScrollInProgress = false

    /**
     * A video came into view ([isActive]) or left it. A video that leaves is paused.
     */
    fun onActiveChanged(player: ExoPlayer, isActive: Boolean) {
        if (isActive) {
            if (activePlayers.add(player)) playIfSettled()
        } else if (activePlayers.remove(player)) {
            player.pause()
            playIfSettled()
        }
    }

    /** The scrolling container started or stopped scrolling. */
    fun onScrollStateChanged(isScrollInProgress: Boolean) {
        this.isScrollInProgress = isScrollInProgress
        playIfSettled()
    }

    /** The video's player goes back to the pool: it is paused and forgotten. */
    fun removePlayer(player: ExoPlayer) {
        activePlayers.remove(player)
        player.pause()
        playIfSettled()
    }

    /** Pauses every video of the block. */
    fun pause() {
        activePlayers.forEach { it.pause() }
    }

    private fun playIfSettled() {
        if (videoPlayType != VideoPlayType.AUTO || isScrollInProgress) return
        val first = activePlayers.firstOrNull() ?: return
        activePlayers.forEach { player ->
            if (player === first) {
                player.playWhenReady = true
            } else {
                player.pause()
            }
        }
    }

    companion object {
        private val instances = WeakHashMap<Any, VideoPlayerMediator>()

        /** The mediator of [block]'s videos, created on first use. */
        fun instanceForBlock(block: Any): VideoPlayerMediator = synchronized(instances) {
            instances.getOrPut(block) { VideoPlayerMediator() }
        }
    }
}
