package li.yapp.sdk.features.video.presentation.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import li.yapp.sdk.features.video.presentation.view.composable.VideoPlayerScreen

/**
 * 動画プレイヤー画面: plays the video at the "url" extra full screen, on a loop, keeping the
 * screen on while it plays.
 */
class VideoPlayerActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uri.parse does not validate, so a malformed url still gives a Uri to the player.
        val uri = Uri.parse(intent.getStringExtra(EXTRA_URL).orEmpty())
        val isMuted = intent.getBooleanExtra(EXTRA_IS_MUTED, false)
        setContent {
            VideoPlayerScreen(
                modifier = Modifier.fillMaxSize().background(Color.Black),
                videoUri = uri,
                isMuted = isMuted,
                onIsPlayingChanged = { isPlaying ->
                    if (isPlaying) keepScreenOn() else clearScreenOn()
                },
            )
        }
    }

    fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun clearScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_IS_MUTED = "is_muted"

        /** Opens the player on the video at [url]. */
        fun createIntent(context: Context, url: String, isMuted: Boolean = false): Intent =
            Intent(context, VideoPlayerActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_IS_MUTED, isMuted)
    }
}
