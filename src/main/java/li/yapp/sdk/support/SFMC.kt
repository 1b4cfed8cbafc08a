/*
 * Exposes the SFMC feature set through a companion that forwards each call to an implementation
 * found at runtime. resolve returns the cached instance or else reflectively builds
 * li.yapp.sfmc.SFMCModule through its no-argument constructor. When that class is missing, throws,
 * or does not implement SFMC, every forwarder does nothing, isMarketingCloudPush answers false and
 * getDeepLink answers null.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.google.firebase.messaging.RemoteMessage

import li.yapp.sdk.core.presentation.view.YLMainActivity


/**
 * SFMC features wrapper to make it nullable
 */
interface SFMC {

    fun initialize(application: Application)
    fun setContactKey(key: String)
    fun onNewToken()
    fun notifyPermission()
    fun setAttributes(attributes: Map<String, String>)

    fun isMarketingCloudPush(message: RemoteMessage): Boolean
    fun handleMessage(message: RemoteMessage)
    fun fetchDeepLink(activity: YLMainActivity, intent: Intent?)
    fun getDeepLink(intent: Intent?): Bundle?

    companion object {
        // Holds the resolved module; it can also be assigned directly, in which case resolve skips
        // reflection.
        var instance: SFMC? = null
        fun resolve(): SFMC? = instance ?: try {
            // Instantiate the SFMC module reflectively when it is bundled
            Class.forName("li.yapp.sfmc.SFMCModule").getDeclaredConstructor().newInstance() as? SFMC
        } catch (exception: Exception) {
            null
        }.also {
            // Only a successful lookup is cached, so while it stays null each forwarder repeats
            // the reflective attempt.
            if (it != null) {
                instance = it
            }
        }

        fun initialize(application: Application) {
            resolve()?.initialize(application)
        }
        fun setContactKey(key: String) {
            resolve()?.setContactKey(key)
        }
        fun onNewToken() {
            resolve()?.onNewToken()
        }
        fun notifyPermission() {
            resolve()?.notifyPermission()
        }
        fun setAttributes(attributes: Map<String, String>) {
            resolve()?.setAttributes(attributes)
        }

        fun isMarketingCloudPush(message: RemoteMessage) = resolve()?.isMarketingCloudPush(message) ?: false
        fun handleMessage(message: RemoteMessage) {
            resolve()?.handleMessage(message)
        }
        fun fetchDeepLink(activity: YLMainActivity, intent: Intent?) {
            resolve()?.fetchDeepLink(activity, intent)
        }
        fun getDeepLink(intent: Intent?) = resolve()?.getDeepLink(intent)
    }
}
