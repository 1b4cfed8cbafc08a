/*
 * Routes AppsFlyer analytics calls through a companion to a single YLAppsFlyer object chosen at
 * runtime. resolve reflectively builds li.yapp.appsflyer.YLAppsFlyerModule, which must subclass
 * this open class and override its methods. If that class is absent, fails to construct, or is not
 * a YLAppsFlyer, the base class itself is used, and its methods only write a verbose log line.
 * resolve never returns null, so each companion method always reaches some implementation.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Context

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import li.yapp.sdk.core.presentation.Router


/**
* Default AppsFlyer features that only log; replaced by the AppsFlyer module when it is bundled
*/
@Instrumented
open class YLAppsFlyer {

    companion object {
        const val TAG = "YLAppsFlyer"

        /**
         * Set directly or by the first resolve; once non-null, later calls reuse it without
         * reflection.
         */
        var instance: YLAppsFlyer? = null

        fun resolve(): YLAppsFlyer = instance ?: try {
            // Instantiate the AppsFlyer module reflectively, falling back to this logging implementation
            Class.forName("li.yapp.appsflyer.YLAppsFlyerModule").getDeclaredConstructor().newInstance() as? YLAppsFlyer ?: YLAppsFlyer()
        } catch (exception: Throwable) {
            YLAppsFlyer()
        }.also {
            // The fallback is cached too, so the lookup runs at most once unless instance is reset
            // to null.
            instance = it
        }

        fun setup(application: Application, router: Router) =
            resolve().setup(application, router)

        fun dispose(application: Application) =
            resolve().dispose(application)

        fun sendScreenEvent(context: Context, screenName: String) =
            resolve().sendScreenEvent(context, screenName)

        fun sendWebViewEvent(context: Context, url: String?) =
            resolve().sendWebViewEvent(context, url)

        fun sendEvent(
            context: Context,
            category: String,
            action: String,
            label: String,
            value: String
        ) =
            resolve().sendEvent(context, category, action, label, value)

        fun sendPurchaseEvent(
            context: Context,
            revenue: String?,
            contentId: String?,
            currency: String?,
            description: String?
        ) =
            resolve().sendPurchaseEvent(context, revenue, contentId, currency, description)
    }

    /**
     * Base implementations log their arguments at verbose level and do nothing else; a bundled
     * module overrides them.
     */
    open fun setup(application: Application, router: Router) {
        LogInstrumentation.v(TAG, "[setup] application=$application")
    }

    open fun dispose(application: Application) {
        LogInstrumentation.v(TAG, "[dispose] application=$application")
    }

    open fun sendScreenEvent(context: Context, screenName: String) {
        LogInstrumentation.v(TAG, "[sendScreenEvent] context=$context, screenName=$screenName")
    }

    open fun sendWebViewEvent(context: Context, url: String?) {
        LogInstrumentation.v(TAG, "[sendWebViewEvent] context=$context, url=$url")
    }

    open fun sendEvent(
        context: Context,
        category: String,
        action: String,
        label: String,
        value: String
    ) {
        LogInstrumentation.v(TAG, "[sendEvent] context=$context, category=$category, action=$action, label=$label, value=$value")
    }

    open fun sendPurchaseEvent(
        context: Context,
        revenue: String?,
        contentId: String?,
        currency: String?,
        description: String?
    ) {
        LogInstrumentation.v(TAG, "[sendPurchaseEvent] context=$context, revenue=$revenue, contentId=$contentId, currency=$currency, description=$description")
    }
}
