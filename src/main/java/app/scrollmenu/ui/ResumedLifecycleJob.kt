/*
 * Runs ResumedLifecycleBlock whenever the fragment is at least RESUMED and cancels it on pause;
 * invoke suspends until the lifecycle is destroyed.
 */
package app.scrollmenu.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal class ResumedLifecycleJob(
    private val fragment: YLScrollMenuFragment,
) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ResumedLifecycleBlock(fragment).invoke()
        }
    }
}
