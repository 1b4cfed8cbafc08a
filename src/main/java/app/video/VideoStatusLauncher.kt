/*
 * Collects video status only while the fragment is RESUMED, so collection stops on pause and
 * restarts on resume.
 */
package app.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment

internal suspend fun launchVideoStatus(fragment: YLVideoFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeVideoStatus(fragment)
    }
}
