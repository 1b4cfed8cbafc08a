/*
 * Runs the reload snackbar error collection each time the fragment reaches STARTED, and cancels it
 * whenever the fragment drops below STARTED.
 */
package home.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment

suspend fun homeFragmentRepeatCollector(fragment: YLHomeFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectReloadSnackBarErrorJob(fragment)
    }
}
