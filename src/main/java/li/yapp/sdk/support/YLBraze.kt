/*
 * Forwards Braze push, tracking and permission calls to an implementation loaded at runtime, in
 * the same way as the other nullable support wrappers. resolve reflectively constructs
 * li.yapp.braze.BrazeModule and keeps it only if it implements YLBraze. Otherwise the companion
 * methods do nothing, and isBrazePush and handleBrazePush report false.
 */
package li.yapp.sdk.support

import android.app.Application

import com.google.firebase.messaging.RemoteMessage

import androidx.fragment.app.FragmentActivity

import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router


/**
 * Braze features wrapper to make it nullable
 */
interface YLBraze {

    fun initialize(application: Application, senderId: String, router : Router)
    fun dispose(application: Application)
    fun isBrazePush(message: RemoteMessage): Boolean
    fun handleBrazePush(application: Application, message: RemoteMessage): Boolean
    fun view(values: Map<String, Any>)
    fun track(name: String, values: Map<String, Any>)
    fun registerPushToken(token: String)
    suspend fun requestPermissionsIfNeeded(activity: FragmentActivity, permissionManager : PermissionManager)

    companion object {
        var instance: YLBraze? = null
        fun resolve(): YLBraze? = instance ?: try {
            // Instantiate the Braze module reflectively when it is bundled
            Class.forName("li.yapp.braze.BrazeModule").getDeclaredConstructor().newInstance() as? YLBraze
        } catch (exception: Exception) {
            null
        }.also {
            // Unlike SFMC.resolve, this assigns even a null result, which leaves instance null and
            // makes the next call retry the lookup.
            instance = it
        }

        fun initialize(application: Application, senderId: String, router : Router) {
            resolve()?.initialize(application, senderId,router)
        }
        fun dispose(application: Application) {
            resolve()?.dispose(application)
        }
        fun isBrazePush(message: RemoteMessage) = resolve()?.isBrazePush(message) ?: false
        fun handleBrazePush(application: Application, message: RemoteMessage) =
            resolve()?.handleBrazePush(application, message) ?: false
        fun view(values: Map<String, Any>) {
            resolve()?.view(values)
        }
        fun track(name: String, values: Map<String, Any>) {
            resolve()?.track(name, values)
        }
        // Suspends only while the module's own permission flow runs; with no module it returns at
        // once.
        suspend fun requestPermissionsIfNeeded(activity: FragmentActivity, permissionManager: PermissionManager) {
            resolve()?.requestPermissionsIfNeeded(activity, permissionManager)
        }
        fun registerPushToken(token: String) {
            resolve()?.registerPushToken(token)
        }
    }
}
