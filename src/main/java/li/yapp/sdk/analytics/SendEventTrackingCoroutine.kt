/*
 * Forwards an event to the Data Hub proxy; does nothing when none is set.
 */
package li.yapp.sdk.analytics

internal suspend fun sendEventTrackingCoroutine(
    category: String?, action: String?, label: String?, value: Long?
) {
    AnalyticsManager.yappliDataHubProxy?.sendEventTracking(category, action, label, value)
}
