/*
 * Collects design settings for the activity while it is STARTED; the cast throws
 * ClassCastException unless the activity is a LifecycleOwner.
 */
package app.settings

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.BaseApplication

internal suspend inline fun BaseApplication.activityLifecycleLauncher(
    activity: Activity
) {
    (activity as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
        applicationDesignCollector(activity)
    }
}
