/*
 * Takes an ExoPlayer from the shared instance pool for an HLS embed-video source, sets whether it
 * loops, mutes it, and then stores it in the Compose state.
 */
package app.atom.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.support.YLExoPlayer

suspend fun loadVideoPlayer(
    playerState: MutableState<ExoPlayer?>,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    context: Context?,
    uri: Uri?,
    loop: Boolean,
) {
    // If the pool returns null, the safe calls skip setup and the state becomes null; repeat mode
    // 1 repeats the item and 0 turns repeating off.
    val exoPlayerInstance = exoPlayerInstancePool.retain(
        YLExoPlayer.createMediaSource(context, uri, "application/vnd.apple.mpegurl", YLExoPlayer.Companion.VideoType.EmbedVideo)
    ) as ExoPlayer?
    // Configure the retained player before publishing it to the state.
    (exoPlayerInstance as ExoPlayer?)?.setRepeatMode(if (loop) 1 else 0)
    (exoPlayerInstance as ExoPlayer?)?.setVolume(0.0f)
    playerState.value = exoPlayerInstance
}
