/*
 * Reuses ExoPlayer instances through a queue tied to the context. retain pops a player, sets the
 * media source and prepares it. release stops a player and pushes it back. The queue's lambda
 * builds players with the default renderers, media source factory and load control. It returns
 * null instead of throwing when building fails.
 */
package li.yapp.sdk.core.presentation.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.util.ObjectRelatedWeakQueue

class ExoPlayerInstancePool(
    private val context: Context
) {
    private val playerQueue = ObjectRelatedWeakQueue<ExoPlayer> {
        try {
            ExoPlayer.Builder(context, DefaultRenderersFactory(context)).apply{
                setMediaSourceFactory(DefaultMediaSourceFactory(context))
                setLoadControl(DefaultLoadControl())
            }.build()
        } catch (e: Exception) {
            null
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs on the main thread and yields null when the queue gives no player.
     */
    suspend fun retain(mediaSource: MediaSource): ExoPlayer? = withContext(Dispatchers.Main) {
        playerQueue.pop(context)?.apply {
            setMediaSource(mediaSource)
            prepare()
        }
    }

    fun release(exoPlayer: ExoPlayer) {
        exoPlayer.stop()
        playerQueue.push(context, exoPlayer)
    }
}
