/*
 * Fans one event out to Yappli Data Hub, Firebase Analytics, KARTE, Braze, Repro and AppsFlyer in
 * turn. An optional date is formatted in the Asia/Tokyo zone and prefixed to the label. Data Hub,
 * Firebase, Braze and AppsFlyer receive that combined label. KARTE and Repro get the raw label,
 * and Repro also gets the date under its own key.
 */
package li.yapp.sdk.analytics

import android.content.Context
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.core.extension.filterNotNullValues
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.support.YLAppsFlyer
import li.yapp.sdk.support.YLBraze
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLRepro
import java.util.Date
import java.util.TimeZone

internal suspend fun trackEventCoroutine(
    date: Date?,
    label: String?,
    category: String,
    action: String,
    value: Long?,
    tracking: AnalyticsEventTracking,
    parameter: FirebaseAnalyticsProxy.ExtendedEventParameter,
    context: Context
) {
    val dateString = date?.let { YLISO8601Date.getDateStringSeparateSlash(it, TimeZone.getTimeZone("Asia/Tokyo")) }
    // Example: a date and the label "buy" give "<date> buy". A date with a null label gives
    // "<date> " with a trailing space. No date leaves the label as it is, possibly null.
    val labelWithDate = dateString?.let { "$it ${label ?: ""}" } ?: label

    // Yappli Data Hub
    // カスタムイベントを送信
    sendEventTrackingCoroutine(
        category = category,
        action = action,
        label = labelWithDate,
        value = value
    )

    // Firebase Analytics
    // 拡張イベントを送信
    AnalyticsManager.firebaseAnalyticsProxy?.sendEvent(
        screen = tracking.screen,
        category = category,
        action = action,
        label = labelWithDate,
        value = value,
        extendedEventParameter = parameter
    )

    // KARTE
    YLKarteTracker.track(
        context = context,
        name = tracking.key,
        values = mutableMapOf<String, Any>().also { map ->
            map["category"] = category
            // KARTE's map omits null entries rather than storing them, since its values are
            // non-null Any.
            action?.also {
                map["action"] = it
            }
            label?.also {
                map["label"] = it
            }
            value?.also {
                map["value"] = it
            }
        }
    )

    // Braze
    YLBraze.track(
        tracking.key,
        mapOf(
            "category" to category,
            "action" to action,
            "label" to labelWithDate,
            "value" to value
        ).filterNotNullValues()
    )

    // Repro
    YLRepro.track(
        name = tracking.key,
        values = mutableMapOf<String, Any>().also { map ->
            map["category"] = category
            action?.also {
                map["action"] = it
            }
            label?.also {
                map["label"] = it
            }
            value?.also {
                map["value"] = it
            }
            dateString?.also {
                map["date"] = it
            }
        }
    )

    // AppsFlyer takes non-null strings, so a missing label or value becomes an empty string.
    YLAppsFlyer.sendEvent(context, category, action, labelWithDate.orEmpty(), value?.toString().orEmpty())
}
