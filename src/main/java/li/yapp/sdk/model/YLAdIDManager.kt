package li.yapp.sdk.model

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * The device's advertising id from Google Play services, sent with the app's requests and
 * analytics. Loading it blocks, so it must not be done on the main thread; without Play services
 * there is none (null).
 */
class YLAdIDManager {
    /** The id last loaded; null before a load, or when the last load found none. */
    @Volatile
    var adId: String? = null
        private set

    /** The loaded id, loading it first when there is none yet. Blocks while it loads. */
    fun getAndRefreshIfNone(context: Context): String? =
        adId ?: loadAdId(this, context)

    companion object {
        private const val TAG = "YLAdIDManager"

        /** Loads the id into [manager] and returns it; null when Play services gives none. */
        @JvmStatic
        fun loadAdId(manager: YLAdIDManager, context: Context): String? {
            val id = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext).id
            } catch (e: Exception) {
                // No Play services, an outdated one, or called on the main thread.
                LogInstrumentation.w(TAG, "[loadAdId] e.message=${e.message}")
                null
            }
            manager.adId = id
            return id
        }
    }
}
