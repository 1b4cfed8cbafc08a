/*
 * Collects the home view model state only while the fragment is at least started, restarting
 * collection on each return.
 */
package home.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment

    suspend fun collectHomeStateOnStartJob(fragment: YLHomeFragment) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeHomeStateJob(fragment)
        }
    }
