package app.atom.ui

import android.content.Context
import android.net.Uri
import k0.X_2
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.support.YLExoPlayer
import y2.A_2
import y2.n_2

suspend fun loadVideoPlayer(
    playerState: X_2,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    context: Context?,
    uri: Uri?,
    loop: Boolean,
) {
    // Builds an HLS media source for the embedded video and retains a player from the pool.
    val exoPlayerInstance = exoPlayerInstancePool.retain(
        YLExoPlayer.createMediaSource(context, uri, "application/vnd.apple.mpegurl", YLExoPlayer.Companion.VideoType.EmbedVideo)
    ) as n_2?
    // Configure the retained player before publishing it to the state.
    (exoPlayerInstance as A_2?)?.Q(if (loop) 1 else 0)
    (exoPlayerInstance as A_2?)?.T(0.0f)
    // The state becomes null when the pool gives no player.
    playerState.setValue(exoPlayerInstance)
}
