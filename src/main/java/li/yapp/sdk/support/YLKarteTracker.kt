/*
 * Routes KARTE calls through one shared object: resolve loads the module class by name and keeps
 * the result in instance, so later calls reuse it while instance stays set. The companion's setup,
 * dispose and track forward to that object; this base class only writes verbose log lines.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Context
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Default KARTE features that only log; replaced by the KARTE module when it is bundled.
 */
open class YLKarteTracker {

    companion object {
        const val TAG = "YLKarteTracker"

        var instance: YLKarteTracker? = null

        /** Never null: without the module, this logging implementation is used. */
        fun resolve(): YLKarteTracker = instance ?: try {
            // A loaded class that is not a YLKarteTracker casts to null and also falls back to the
            // logging default.
            Class.forName("li.yapp.karte.YLKarteTrackerModule").getDeclaredConstructor().newInstance() as? YLKarteTracker
                ?: YLKarteTracker()
        } catch (exception: Throwable) {
            YLKarteTracker()
        }.also {
            instance = it
        }

        fun setup(application: Application) = resolve().setup(application)

        fun dispose() = resolve().dispose()

        fun track(context: Context, name: String, values: Map<String, Any>) = resolve().track(context, name, values)
    }

    open fun setup(application: Application) {
        LogInstrumentation.v(TAG, "[setup] application=$application")
    }

    open fun dispose() {
        LogInstrumentation.v(TAG, "[dispose]")
    }

    open fun track(context: Context, name: String, values: Map<String, Any>) {
        LogInstrumentation.v(TAG, "[track] name=$name, values=$values")
    }
}
