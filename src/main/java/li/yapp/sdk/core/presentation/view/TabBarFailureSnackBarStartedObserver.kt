/*
 * Restarts tab-bar failure snack-bar collection each time the activity reaches STARTED, and
 * cancels it when the activity falls below STARTED.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun tabBarFailureSnackBarStartedObserver(
    activity: YLMainActivity,
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        tabBarFailureSnackBarCollector(activity)
    }
}
