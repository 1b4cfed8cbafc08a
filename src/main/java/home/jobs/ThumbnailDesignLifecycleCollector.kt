/*
 * Restarts the design settings collection each time the thumbnail fragment reaches STARTED and
 * cancels it below STARTED, so restyling runs only while it is started.
 */
package home.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment

suspend fun thumbnailDesignLifecycleCollector(fragment: YLHomeThumbnailFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        thumbnailDesignCollector(fragment)
    }
}
