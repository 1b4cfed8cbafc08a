package app.analytics

import li.yapp.sdk.analytics.AnalyticsManager

suspend fun sendScreenTracking(preferredName: String?, screenName: String) {
    // Fall back to the screen name when no non-empty preferred name is given.
    val label = if (preferredName != null && preferredName.length > 0) preferredName else screenName
    // Sends nothing when the data hub proxy is null.
    AnalyticsManager.yappliDataHubProxy?.sendScreenTracking(label, screenName)
}
