/*
 * Lets code that holds no activity start an activity for a result and get the result through a
 * callback. setup watches the application's lifecycle. It gives each ComponentActivity a launcher
 * when the activity is created, and it remembers the activity resumed last. startActivityForResult
 * stores a callback factory under that activity's class name and launches through its launcher.
 * When the result comes back, the stored factory builds the callback. setup must run before
 * activities are created.
 */
package li.yapp.sdk.core.presentation.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.lang.ref.SoftReference
import java.util.HashMap
import java.util.WeakHashMap

/** 任意のActivityからリターンで結果をコールバックするためのクラス */
class AnywhereActivityResultLauncher {
    private var currentActivity: SoftReference<Activity> = SoftReference(null)
    /**
     * Weak keys keep this map from holding activities alive.
     */
    private val activityLaunchers = WeakHashMap<Activity, ActivityResultLauncher<Intent>>()
    /**
     * Keyed by activity class name, so a later request from the same activity class replaces an
     * earlier pending one.
     */
    private val pendingCallbacks = HashMap<String, () -> AnywhereActivityResultCallback>()

    /**
     * @param intent 起動するActivityのIntent
     * @param callbackClass 結果を受け取るCallbackクラス
     */
    fun startActivityForResult(intent: Intent, callbackClass: Class<out AnywhereActivityResultCallback>) {
        // The class is instantiated through its no-argument constructor only when the result
        // arrives.
        startActivityForResult(intent, { callbackClass.newInstance() })
    }

    /**
     * @param intent 起動するActivityのIntent
     * @param createCallback 結果を受け取るCallbackを作成するlambda
     */
    fun startActivityForResult(intent: Intent, createCallback: () -> AnywhereActivityResultCallback) {
        // With no resumed activity the request is dropped silently; an activity without a launcher
        // also launches nothing.
        val activity = currentActivity.get() ?: return
        pendingCallbacks[activity.javaClass.name] = createCallback
        activityLaunchers[activity]?.launch(intent)
    }

    fun setup(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity !is ComponentActivity) return
                val callbackKey = activity.javaClass.name
                // Registered while the activity is being created, since the Activity Result API
                // requires registration before the activity starts.
                val registry = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    val callback = pendingCallbacks[callbackKey]?.invoke()
                    callback?.onReceivedActivityResult(result.resultCode, result.data)
                }
                activityLaunchers[activity] = registry
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityLaunchers.remove(activity)
                // Only the tracked activity is cleared, so destroying some other activity keeps
                // the current one.
                if (currentActivity.get() == activity) {
                    currentActivity.clear()
                }
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = SoftReference(activity)
            }

            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, savedInstanceState: Bundle) {}
        })
    }
}
