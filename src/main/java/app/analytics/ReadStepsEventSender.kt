/*
 * Sends a healthcare read-steps analytics event with the given label, and does nothing when no
 * data hub proxy is set.
 */
package app.analytics

import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsAction
import li.yapp.sdk.analytics.constants.AnalyticsCategory

suspend fun sendReadStepsEvent(label: String) {
    AnalyticsManager.yappliDataHubProxy
        ?.sendEventTracking(AnalyticsCategory.HEALTHCARE.value, AnalyticsAction.HEALTHCARE_READ_STEPS.value, label)
}
