/*
 * Runs the tab-bar items collection each time the activity reaches STARTED, cancels it below
 * STARTED, and starts it again on return.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun tabBarStartedObserver(
    activity: YLMainActivity
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        tabBarItemsCollector(activity)
    }
}
