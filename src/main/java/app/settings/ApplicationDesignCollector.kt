/*
 * Passes every design-settings value observed by the use case to a collector for the activity.
 */
package app.settings

import android.app.Activity
import li.yapp.sdk.BaseApplication

internal suspend inline fun BaseApplication.applicationDesignCollector(
    activity: Activity
) {
    applicationDesignSettingsUseCase
        .observe()
        .collect(ApplicationDesignSettingsCollector(activity))
}
