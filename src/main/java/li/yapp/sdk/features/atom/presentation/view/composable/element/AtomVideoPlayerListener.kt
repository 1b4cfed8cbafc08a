/*
 * Turns player events into the three setter callbacks that AtomVideo supplies. Loading changes
 * pass straight through, a present or cleared error maps to true or false, and the first rendered
 * frame shows the video.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

internal class AtomVideoPlayerListener(
    private val isVideoVisible: (Boolean) -> Unit,
    private val isLoading: (Boolean) -> Unit,
    private val hasError: (Boolean) -> Unit,
) : Player.Listener {
    override fun onIsLoadingChanged(isLoading: Boolean) {
        this.isLoading(isLoading)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only the ended state hides the video again; other states leave visibility unchanged.
        if (playbackState == Player.STATE_ENDED) {
            isVideoVisible(false)
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        val hasError = error != null
        this.hasError(hasError)
    }

    override fun onRenderedFirstFrame() {
        isVideoVisible(true)
    }
}
