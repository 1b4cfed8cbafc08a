/*
 * Sends analytics events and screen views to Firebase Analytics, cutting each string parameter to
 * 100 characters before writing it to the debug log and to the event's Bundle. At construction, a
 * resource flag decides the user ID. When the flag is on, the user ID follows the external member
 * ID through a listener on the defaults manager. When it is off, the user ID is cleared to null.
 * The secondary constructor uses the default Firebase instance, while the primary one takes any
 * instance.
 */
package li.yapp.sdk.analytics

import android.content.res.Resources
import android.os.Bundle

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.config.YLDefaultManager

/**
 * Firebase Analytics を使用する独自実装クラス
 */
@Instrumented
class FirebaseAnalyticsProxy(
    resources: Resources,
    defaultManager: YLDefaultManager,
    private val sdk: FirebaseAnalytics
) {
    /**
     * Takes the process-wide default Firebase Analytics instance, so callers need not supply one.
     */
    constructor(resources: Resources, defaultManager: YLDefaultManager) : this(
        resources, defaultManager, Firebase.analytics
    )

    /**
     * Carries extra values for an event beyond category, action, label and value; its notification
     * ID reaches Firebase only when it is non-empty.
     */
    data class ExtendedEventParameter(
        val notificationId: String?
    )

    companion object {
        private val tag = "FirebaseAnalyticsProxy"
    }

    init {
        // When enabled, setUserId runs once with the current member ID and again on each later
        // ExternalMemberId update; updates to other items are ignored. The listener is added and
        // never removed here, so it stays registered for as long as the defaults manager keeps it.
        if (resources.getBoolean(li.yapp.sdk.R.bool.ga4_send_user_id_enabled)) {
            sdk.setUserId(defaultManager.externalMemberId)
            defaultManager.valueUpdateListeners += object : YLDefaultManager.ValueUpdateListener {
                override fun onValueUpdate(item: YLDefaultManager.Item, value: String?) =
                    when (item) {
                        YLDefaultManager.Item.ExternalMemberId -> {
                            sdk.setUserId(value)
                        }
                        else -> {}
                    }
            }
        } else {
            sdk.setUserId(null)
        }
    }

    /**
     * Logs one Firebase event named "event" with category, action, label and value as string
     * parameters; for example, a 150-character action is sent as its first 100 characters.
     */
    fun sendEvent(
        screen: AnalyticsScreen,
        category: String,
        action: String,
        label: String?,
        value: Long?,
        extendedEventParameter: ExtendedEventParameter?
    ) {
        // Parameter values are cut to 100 characters
        val sanitizedCategory = category.take(100)
        val sanitizedAction = action.take(100)
        val sanitizedLabel = label?.take(100)

        LogInstrumentation.d(
            tag,
            "FirebaseAnalytics: Event for ${screen.cms}: category=$sanitizedCategory action=$sanitizedAction" + (sanitizedLabel?.let { " label=$it" }
                .orEmpty()) + (value?.let { " value=$it" }
                .orEmpty())
        )

        sdk.logEvent("event", Bundle().apply {
            putString("event_category", sanitizedCategory)
            putString("event_action", sanitizedAction)
            // A missing label or value is sent as an empty string rather than left out, so these
            // keys are always present; value 42 becomes "42", and null becomes "".
            putString("event_label", sanitizedLabel.orEmpty())
            putString("event_value", value?.toString().orEmpty())
            // The parameter object, its ID and the ID text must all be present and non-empty
            // before notification_id is added.
            extendedEventParameter?.notificationId?.let { notificationId ->
                if (notificationId.isNotEmpty()) {
                    putString("notification_id", notificationId)
                }
            }
        })
    }

    /**
     * Logs a "screen_view" event with both name and ID cut to 100 characters; only the name goes
     * to the debug log.
     */
    fun sendScreenTracking(screen: AnalyticsScreen, screenName: String, screenNameId: String) {
        val sanitisedScreenName = screenName.take(100)
        val sanitisedScreenNameId = screenNameId.take(100)

        LogInstrumentation.d(tag, "FirebaseAnalytics: Screen Tracking for ${screen.cms}: name=$sanitisedScreenName")

        sdk.logEvent("screen_view", Bundle().apply {
            putString("screen_name", sanitisedScreenName)
            putString("screen_name_id", sanitisedScreenNameId)
        })
    }
}
