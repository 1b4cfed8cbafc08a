/*
 * Plays a YouTube video in an in-app web player and recognises YouTube links. The companion builds
 * the launch intent and the embed page's address. It also pulls a video id out of a link, which
 * VideoDetailScreenLauncher and YLVideoFragment use to choose this screen. onCreate takes the id
 * and the close action from YoutubeActivityLambda and shows YoutubePlayerScreen. That screen loads
 * the address in a 16:9 WebView centred on black, with a close icon drawn over it.
 */
package li.yapp.sdk.features.video.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.video.YoutubeActivityLambda
import li.yapp.sdk.R

/**
 * YouTube動画プレイヤー画面: plays the YouTube video of the "video_id" extra in the app, in
 * YouTube's embedded player, with a close button.
 */
class YoutubeVideoPlayerActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws when the result is null or not a String, so the screen cannot open
        // without an id.
        val videoId = YoutubeActivityLambda(this, 0).invoke() as String
        setContent {
            YoutubePlayerScreen(videoId = videoId, onClose = YoutubeActivityLambda(this, 1) as () -> Unit)
        }
    }

    companion object {
        const val EXTRA_VIDEO_ID = "video_id"

        /**
         * Hosts are compared exactly after lowercasing: youtube.com passes, while
         * music.youtube.com does not and gives null.
         */
        private val YOUTUBE_HOSTS = setOf("youtube.com", "www.youtube.com", "m.youtube.com", "youtu.be", "www.youtube-nocookie.com")

        /** Opens the player on the YouTube video [videoId]. */
        fun createIntent(context: Context, videoId: String): Intent =
            Intent(context, YoutubeVideoPlayerActivity::class.java).putExtra(EXTRA_VIDEO_ID, videoId)

        /**
         * The video id of a YouTube link (youtu.be/ID, youtube.com/watch?v=ID, /embed/ID,
         * /shorts/ID, /v/ID), or null when [uri] is no YouTube video link.
         */
        fun videoIdOf(uri: Uri): String? {
            // A link with no host, such as a relative path, is no YouTube link.
            val host = uri.host?.lowercase() ?: return null
            if (host !in YOUTUBE_HOSTS) return null
            val segments = uri.pathSegments
            val id = when {
                // youtu.be/abc123 gives abc123.
                host == "youtu.be" -> segments.firstOrNull()
                // youtube.com/watch?v=abc123 gives abc123; without a v parameter, the id is null.
                segments.firstOrNull() == "watch" -> uri.getQueryParameter("v")
                // Needs a second segment: /shorts/abc123 gives abc123, while a bare /shorts gives
                // null.
                segments.size >= 2 && segments[0] in setOf("embed", "shorts", "v") -> segments[1]
                else -> null
            }
            // An empty id, as from watch?v=, counts as no video.
            return id?.takeIf { it.isNotEmpty() }
        }

        /** The page of YouTube's embedded player for [videoId], starting at once. */
        fun embedUrl(videoId: String) = "https://www.youtube.com/embed/${Uri.encode(videoId)}?autoplay=1&playsinline=1"
    }
}

/**
 * The embedded player runs on JavaScript, so it is turned on and the lint warning silenced.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun YoutubePlayerScreen(videoId: String, onClose: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // The factory runs once, when the view is made, so the page is loaded once rather than on
        // each recomposition.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    // Lets autoplay=1 start the video without a tap.
                    settings.mediaPlaybackRequiresUserGesture = false
                    // With a WebViewClient set, links followed inside the player open in this
                    // WebView rather than a browser.
                    webViewClient = WebViewClient()
                    webChromeClient = WebChromeClient()
                    loadUrl(YoutubeVideoPlayerActivity.embedUrl(videoId))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .align(Alignment.Center),
        )
        // Declared after the player, so it is drawn over it and takes taps there.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .clickable { onClose() },
        ) {
            // The inner 12dp padding lies inside the clickable box, so the tap area is the icon
            // plus 12dp on each side.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(id = R.string.close),
                modifier = Modifier.padding(12.dp),
                tint = Color.White,
            )
        }
    }
}
