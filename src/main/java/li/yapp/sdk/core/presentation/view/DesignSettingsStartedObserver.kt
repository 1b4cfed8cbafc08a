/*
 * Runs the design-settings collection each time the activity reaches STARTED, cancels it when the
 * activity falls below STARTED, and starts it again on return.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun designSettingsStartedObserver(
    activity: YLMainActivity
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        applicationDesignCollector(activity)
    }
}
