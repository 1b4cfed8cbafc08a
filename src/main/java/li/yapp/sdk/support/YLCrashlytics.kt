/*
 * Offers Java-static Crashlytics-style reporting entry points whose bodies are empty, so every
 * call is discarded.
 */
package li.yapp.sdk.support

import android.content.Context

/**
 * No-op stand-in for Crashlytics features
 */
object YLCrashlytics {

    @JvmStatic
    fun sendException(context: Context, e: Exception) {
    }

    @JvmStatic
    fun setLatestConnection(requestUrl: String, response: String) {
    }

    @JvmStatic
    fun log(message: String) {
    }
}
