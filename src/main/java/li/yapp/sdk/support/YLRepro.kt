package li.yapp.sdk.support

import android.app.Application
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Default Repro features that only log; replaced by the Repro module when it is bundled.
 */
open class YLRepro {

    companion object {
        const val TAG = "YLRepro"

        var instance: YLRepro? = null

        /** Never null: without the module, this logging implementation is used. */
        fun resolve(): YLRepro = instance ?: try {
            Class.forName("li.yapp.repro.YLReproModule").getDeclaredConstructor().newInstance() as? YLRepro
                ?: YLRepro()
        } catch (exception: Throwable) {
            YLRepro()
        }.also {
            instance = it
        }

        fun setup(application: Application) = resolve().setup(application)

        fun dispose(application: Application) = resolve().dispose(application)

        fun track(name: String, values: Map<String, Any>) = resolve().track(name, values)
    }

    open fun setup(application: Application) {
        LogInstrumentation.v(TAG, "[setup] application=$application")
    }

    open fun dispose(application: Application) {
        LogInstrumentation.v(TAG, "[dispose] application=$application")
    }

    open fun track(name: String, values: Map<String, Any>) {
        LogInstrumentation.v(TAG, "[track] name=$name, values=$values")
    }
}
