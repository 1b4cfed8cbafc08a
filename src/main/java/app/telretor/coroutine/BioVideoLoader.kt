/*
 * Takes a player for the source from the holder's pool and, when one is returned, sets looping,
 * volume and autoplay, attaches a listener that drives the poster, loading, background and overlay
 * views, and binds it to the player view; a null from the pool leaves everything untouched.
 */
package app.telretor.coroutine

import H2.A_2
import android.view.View
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import li.yapp.sdk.features.telretor.view.LoadVideoListener
import li.yapp.sdk.features.telretor.view.YLBioViewHolder
import li.yapp.sdk.support.YLExoPlayer

internal class BioVideoLoader(
    private val holder: YLBioViewHolder,
    private val source: A_2,
    private val playerView: PlayerView,
    private val loop: Boolean,
    private val posterView: View,
    private val loadingView: View,
    private val backgroundPlayerView: PlayerView,
    private val overlayView: View,
) {
    suspend fun load() {
        // run makes the retained player the receiver for the calls below.
        holder.exoPlayerInstancePool.retain(source)?.run {
            // REPEAT_MODE_ONE replays the video endlessly; otherwise playback stops at the end.
            setRepeatMode(if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF)
            prepare()
            setPlayWhenReady(true)
            setVolume(YLExoPlayer.Companion.VideoType.EmbedVideo.volume)
            addListener(
                LoadVideoListener(
                    playerView, posterView, loadingView, backgroundPlayerView, overlayView
                )
            )
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            // Hides the built-in playback controls.
            playerView.useController = false
            playerView.player = this
        }
    }
}
