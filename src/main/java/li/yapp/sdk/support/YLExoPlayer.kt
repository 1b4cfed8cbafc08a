package li.yapp.sdk.support

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

/**
 * The app's video sources for ExoPlayer.
 */
class YLExoPlayer {
    companion object {
        /** Where a video is shown; an atom page's video block is an [EmbedVideo]. */
        enum class VideoType {
            EmbedVideo,
        }

        /**
         * The source of the video at [uri], read as [mimeType] (for example
         * "application/vnd.apple.mpegurl", an HLS playlist) whatever the link's extension says.
         * ExoPlayer reads a streaming format through its module for it (media3-exoplayer-hls),
         * which it loads by class name; without that module the link is read as a plain file.
         */
        fun createMediaSource(context: Context?, uri: Uri?, mimeType: String, videoType: VideoType): MediaSource {
            val factory = DefaultMediaSourceFactory(requireNotNull(context))
            val readable = Util.inferContentTypeForUriAndMimeType(Uri.EMPTY, mimeType) in factory.supportedTypes
            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setMimeType(mimeType.takeIf { readable })
                .setTag(videoType)
                .build()
            return factory.createMediaSource(mediaItem)
        }
    }
}
