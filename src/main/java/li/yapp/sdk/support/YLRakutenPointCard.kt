/*
 * Routes Rakuten point card calls through one shared object: on first use resolve loads the module
 * class by name and caches it in instance. If loading, construction or the cast fails, it falls
 * back to this base class. The base reports the feature as off: enabled and isLoggedIn are false,
 * and initialize and the dialog calls only log.
 */
package li.yapp.sdk.support

import android.app.Activity
import android.app.Application
import android.content.Context
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.Router

/**
 * Default Rakuten point card features: disabled and only logging; replaced by the Rakuten point
 * card module when it is bundled.
 */
open class YLRakutenPointCard {

    companion object {
        const val TAG = "YLRakutenPointCard"

        var instance: YLRakutenPointCard? = null

        /** Never null: without the module, this disabled implementation is used. */
        fun resolve(): YLRakutenPointCard = instance ?: try {
            Class.forName("li.yapp.rakuten.YLRakutenPointCardModule").getDeclaredConstructor().newInstance() as? YLRakutenPointCard
                ?: YLRakutenPointCard()
        } catch (exception: Throwable) {
            YLRakutenPointCard()
        }.also {
            instance = it
        }

        /**
         * Read through resolve on each access, so the first read of enabled can trigger the class
         * lookup.
         */
        val enabled: Boolean get() = resolve().enabled

        fun initialize(application: Application, router: Router) = resolve().initialize(application, router)

        fun isLoggedIn(): Boolean = resolve().isLoggedIn()

        fun showConfirmLoginDialog(context: Context) = resolve().showConfirmLoginDialog(context)

        fun showNotLoginDialog(activity: Activity) = resolve().showNotLoginDialog(activity)
    }

    open val enabled: Boolean = false

    open fun initialize(application: Application, router: Router) {
        LogInstrumentation.v(TAG, "[initialize] application=$application")
    }

    /**
     * Without the module, no user counts as logged in.
     */
    open fun isLoggedIn(): Boolean = false

    open fun showConfirmLoginDialog(context: Context) {
        LogInstrumentation.v(TAG, "[showConfirmLoginDialog]")
    }

    open fun showNotLoginDialog(activity: Activity) {
        LogInstrumentation.v(TAG, "[showNotLoginDialog]")
    }
}
