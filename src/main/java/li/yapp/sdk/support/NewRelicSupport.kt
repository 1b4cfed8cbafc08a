package li.yapp.sdk.support

import android.app.Application
import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.config.YLDefaultManager

/**
 * Ties New Relic's reports to this device: its records carry the app's device id.
 */
class NewRelicSupport(private val defaultManager: YLDefaultManager) {
    fun setup(application: Application) {
        NewRelic.setUserId(defaultManager.udid)
    }

    fun dispose() {
        NewRelic.shutdown()
    }
}
