package li.yapp.sdk.features.video.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import li.yapp.sdk.features.video.domain.usecase.VideoDetailContentUseCase
import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity
import li.yapp.sdk.features.video.presentation.view.YoutubeVideoPlayerActivity

/**
 * Opens the video of a video detail link: a YouTube video in [YoutubeVideoPlayerActivity], a
 * video file in [VideoPlayerActivity], any other link in the app that handles it.
 */
class VideoDetailScreenLauncher(
    private val videoDetailContentUseCase: VideoDetailContentUseCase,
) {
    /**
     * False when the feed at [url] could not be fetched, holds no video, or no app opens it.
     */
    suspend fun launch(activity: Activity, url: String): Boolean {
        val content = videoDetailContentUseCase.getContent(url).getOrNull() ?: return false
        val youtubeVideoId = YoutubeVideoPlayerActivity.videoIdOf(content.linkUri)
        val intent = when {
            youtubeVideoId != null -> YoutubeVideoPlayerActivity.createIntent(activity, youtubeVideoId)
            content.linkType.startsWith("video/") -> VideoPlayerActivity.createIntent(activity, content.linkUri.toString())
            else -> Intent(Intent.ACTION_VIEW, content.linkUri)
        }
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
