/*
 * Sends a value-less event to the Data Hub proxy, if one exists.
 */
package li.yapp.sdk.analytics

internal suspend fun sendEventTrackingNoValueCoroutine(category: String?, action: String?, label: String?) {
    AnalyticsManager.yappliDataHubProxy?.sendEventTracking(category, action, label, null)
}
