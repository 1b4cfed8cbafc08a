/*
 * Base application class that sets up process-wide services and tracks which activity is on
 * screen. onCreate publishes the instance, registers itself for activity callbacks, launches a
 * settings cleanup and installs a licence shortcut. It then initialises the support classes and
 * finally observes the process lifecycle, whose onResume triggers the review prompt check and a
 * messaging token update. Activity callbacks keep soft references to the last resumed activity and
 * to a started YLMainActivity, and runOnMainActivity either runs work on that activity at once or
 * queues it until one starts. WorkManager's configuration and Coil's image loader are served from
 * lateinit fields, which must be assigned before onCreate reads them.
 */
package li.yapp.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkerFactory
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.plugins.RxJavaPlugins
import app.settings.activityLifecycleLauncher
import app.settings.boomerangSettingsCleaner
import app.settings.fcmTokenUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.DebugSettings
import li.yapp.sdk.core.presentation.ReviewDialogManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.misc.YLBoomerangAppSettings
import li.yapp.sdk.support.NewRelicSupport
import li.yapp.sdk.support.SFMC
import li.yapp.sdk.support.YLAppsFlyer
import li.yapp.sdk.support.YLBraze
import li.yapp.sdk.support.YLFirebase
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLOmni7
import li.yapp.sdk.support.YLRakutenPointCard
import li.yapp.sdk.support.YLRepro
import java.lang.ref.SoftReference
import java.util.LinkedList

@Instrumented
abstract class BaseApplication : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver, ImageLoaderFactory, Configuration.Provider {
    /**
     * Work that needs the main screen; runOnMainActivity runs it immediately or holds it in
     * pendingMainActivityRunnables until a YLMainActivity starts.
     */
    fun interface MainActivityRunnable {
        fun run(mainActivity: YLMainActivity)
    }

    lateinit var boomerangAppSettings: YLBoomerangAppSettings
    @Deprecated("Deprecated")
    lateinit var debugSettings: DebugSettings
    lateinit var router: Router
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase
    lateinit var applicationDesignSettingsRepository: ApplicationDesignSettingsRepository
    var warningTarget: SnackbarWarningTarget = SnackbarWarningTarget.NONE
    /**
     * Read on every access, so it follows activationManager's current state rather than a value
     * captured at startup.
     */
    val isPreview: Boolean get() = activationManager.isPreviewYappli

    @ApplicationCoroutineScope
    lateinit var applicationCoroutineScope: CoroutineScope
    lateinit var activationManager: ActivationManager
    lateinit var newRelicSupport: NewRelicSupport
    lateinit var reviewDialogManager: ReviewDialogManager
    lateinit var imageLoader: ImageLoader
    lateinit var workerFactory: WorkerFactory
    lateinit var anywhereActivityResultLauncher: AnywhereActivityResultLauncher
    lateinit var firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase
    lateinit var firebase: YLFirebase

    /**
     * Soft references let the activity be collected, so get() can return null even before
     * onActivityDestroyed clears the reference.
     */
    private var currentActivityRef: SoftReference<Activity?> = SoftReference(null)
    private var mainActivityRef: SoftReference<Activity?> = SoftReference(null)
    /**
     * FIFO queue drained by onActivityStarted in insertion order.
     */
    private val pendingMainActivityRunnables = LinkedList<MainActivityRunnable>()

    fun currentActivity(): Activity? {
        return currentActivityRef.get()
    }
    /**
     * False when nothing is tracked or when the tracked activity is not a ComponentActivity.
     * Because the reference survives pause, a paused activity yields false here but is still
     * returned by currentActivity().
     */
    val isAppInForeground: Boolean
        get() = (currentActivityRef.get() as? ComponentActivity)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false

    override fun onCreate() {
        super<Application>.onCreate()
        // Set first so the companion accessors already return this object while the rest of setup
        // runs.
        instance = this
        registerActivityLifecycleCallbacks(this)

        // Launched rather than awaited, so onCreate goes on with setup while the cleanup runs.
        applicationCoroutineScope.launch {
            this@BaseApplication.boomerangSettingsCleaner()
        }

        // The service may be unavailable, in which case the licence shortcut is skipped.
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        shortcutManager?.also {
            val shortcutIntent  = Intent(this, OssLicensesMenuActivity::class.java).apply { action = Intent.ACTION_VIEW }
            val shortcutLicense = ShortcutInfo.Builder(this, "shortcut_licence")
                .setShortLabel(resources.getString(R.string.shortcut_short_label_licence))
                .setLongLabel(resources.getString(R.string.shortcut_long_label_licence))
                .setIcon(Icon.createWithResource(this, R.drawable.icon_license))
                .setIntent(shortcutIntent)
                .build()
            // Assigning the list replaces every existing dynamic shortcut with this single entry.
            shortcutManager.dynamicShortcuts = listOf(shortcutLicense)
        }

        YLAppsFlyer.setup(this, router)
        SFMC.initialize(this)
        YLKarteTracker.setup(this)
        YLRakutenPointCard.initialize(this, router)
        // An empty handler swallows errors RxJava cannot deliver, which it would otherwise rethrow
        // to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler { }

        YLRepro.setup(this)
        YLOmni7.setup(this)
        YLBraze.initialize(this, firebase.getSenderId(), router)
        newRelicSupport.setup(this)
        anywhereActivityResultLauncher.setup(this)

        // Registered last so the process-level onResume can only reach reviewDialogManager and the
        // token update after every earlier setup step has run.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        reviewDialogManager.onApplicationEnterForeground(this)

        // The scope belongs to the process lifecycle owner, so the update is not cancelled when an
        // individual activity goes away.
        owner.lifecycleScope.launch { this@BaseApplication.fcmTokenUpdater() }
    }

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Disposes the scope and the support classes before the superclass call, then clears the
     * instance.
     */
    override fun onTerminate() {
        applicationCoroutineScope.cancel()
        YLAppsFlyer.dispose(this)
        YLRepro.dispose(this)
        AnalyticsManager.dispose()
        YLOmni7.dispose()
        YLKarteTracker.dispose()
        YLBraze.dispose(this)
        newRelicSupport.dispose()

        super.onTerminate()
        instance = null
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // && binds tighter than ||, so this reads as (preview and the preference set) or the
        // resource flag. For example, a non-preview app with the resource flag true still gets
        // FLAG_SECURE, while a preview app without either gets none.
        if (isPreview && PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.preference_key_ban_screenshot), false) ||
            activity.resources.getBoolean(R.bool.ban_screenshot)) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        if (activity is ComponentActivity) {
            // Done for every ComponentActivity, whether or not the app is activated.
            YLRouter.registerActivityResultLaunchers(activity)
        }
        // With an empty activation code the launcher coroutine is skipped; it runs in the
        // activity's own scope, so it is cancelled when that activity is destroyed.
        if (activity is ComponentActivity && activationManager.activationCode.isNotEmpty()) {
            activity.lifecycleScope.launch {
                this@BaseApplication.activityLifecycleLauncher(activity)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is YLMainActivity) {
            mainActivityRef = SoftReference(activity)
            // The reference is set before draining, so a runnable that calls runOnMainActivity
            // again runs at once instead of being queued behind itself.
            while (pendingMainActivityRunnables.isNotEmpty()) {
                val runnable = pendingMainActivityRunnables.poll()
                runnable?.run(activity)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is YLMainActivity) {
            // Clearing on stop makes later runOnMainActivity calls queue until the main screen
            // starts again.
            mainActivityRef = SoftReference(null)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Not cleared on pause, so currentActivity() keeps returning this activity until another
        // resumes or it is destroyed.
        currentActivityRef = SoftReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check keeps a newer resumed activity tracked when an older one is destroyed
        // later.
        if (currentActivityRef.get() === activity) {
            currentActivityRef = SoftReference(null)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Runs synchronously on the caller's thread when a started main activity is still reachable;
     * otherwise the runnable waits in the queue.
     */
    fun runOnMainActivity(runnable: MainActivityRunnable) {
        val mainActivity = mainActivityRef.get() as YLMainActivity?
        if (mainActivity != null) {
            runnable.run(mainActivity)
        } else {
            pendingMainActivityRunnables.add(runnable)
        }
    }

    /**
     * A new configuration is built on each read, always using the workerFactory field.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    @Deprecated("Deprecated")
    fun getConfig(key: ApplicationDesignSettings.DeprecatedKey): String? {
        @Suppress("DEPRECATION")
        return applicationDesignSettingsRepository.applicationDesignConfigForCompatibility[key]
    }

    @Deprecated("Deprecated")
    @ColorInt
    fun getColor(key: ApplicationDesignSettings.DeprecatedKey): Int {
        @Suppress("DEPRECATION")
        return getConfig(key)?.let(Color::parseColor) ?: 0
    }

    /**
     * Hands Coil the loader held in the imageLoader field instead of building one.
     */
    override fun newImageLoader(): ImageLoader {
        return imageLoader
    }

    companion object {
        /**
         * Assigned in onCreate and reset to null in onTerminate; writable only inside this class.
         */
        var instance: BaseApplication? = null
            private set

        @JvmField
        val simpleName: String = BaseApplication::class.simpleName ?: ""

        val application: BaseApplication?
            get() = instance

        fun getIconPath(iconPath: String): String {
            return if (!iconPath.startsWith("http:") && !iconPath.startsWith("https:")) {
                "https://cdn.example/static/2x/icon/$iconPath"
            } else {
                iconPath
            }
        }
    }

}
