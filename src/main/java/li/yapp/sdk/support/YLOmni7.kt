package li.yapp.sdk.support

import android.app.Application
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Default Omni7 features that only log; replaced by the Omni7 module when it is bundled.
 */
open class YLOmni7 {

    companion object {
        const val TAG = "YLOmni7"

        var instance: YLOmni7? = null

        /** Never null: without the module, this logging implementation is used. */
        fun resolve(): YLOmni7 = instance ?: try {
            Class.forName("li.yapp.omni7.YLOmni7Module").getDeclaredConstructor().newInstance() as? YLOmni7
                ?: YLOmni7()
        } catch (exception: Throwable) {
            YLOmni7()
        }.also {
            instance = it
        }

        fun setup(application: Application) = resolve().setup(application)

        fun dispose() = resolve().dispose()
    }

    open fun setup(application: Application) {
        LogInstrumentation.v(TAG, "[setup] application=$application")
    }

    open fun dispose() {
        LogInstrumentation.v(TAG, "[dispose]")
    }
}
