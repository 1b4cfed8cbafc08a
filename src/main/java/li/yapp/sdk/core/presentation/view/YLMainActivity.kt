package li.yapp.sdk.core.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.PermissionSerialExecutor
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.observableBackPressedDispatcher
import li.yapp.sdk.core.presentation.extension.setStatusBarColor
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel
import li.yapp.sdk.databinding.ActivityMainBinding
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.auth.data.YLAuthRepository
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.presentation.util.NotificationChannelBuilder
import li.yapp.sdk.features.notification.presentation.util.NotificationDialogRequestReceiver
import li.yapp.sdk.features.notification.presentation.util.NotificationPermissionChecker
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment
import li.yapp.sdk.support.SFMC
import li.yapp.sdk.support.YLTangerine

/**
 * The main screen: the navigation bar and the tab bar (both Compose) around the tab's root
 * fragment in R.id.content, the error screen over them when the layout cannot be loaded, and the
 * start-up work that needs a screen: opening the link that started the app, the notification
 * dialog and the permission requests.
 */
class YLMainActivity : Hilt_YLMainActivity() {
    /** The music player's screen, told to reload once the player has slid in. */
    interface MusicInterface {
        fun reloadData()
    }

    lateinit var notificationChannelBuilder: NotificationChannelBuilder
    lateinit var notificationPermissionChecker: NotificationPermissionChecker
    lateinit var authenticationManager: AuthenticationManager
    lateinit var authRepository: YLAuthRepository
    lateinit var billingManager: BillingManager
    lateinit var permissionManager: PermissionManager
    lateinit var activationCodeManager: ActivationManager
    lateinit var tangerineModule: YLTangerine
    lateinit var permissionSerialExecutor: PermissionSerialExecutor
    lateinit var notificationDialogRequestReceiver: NotificationDialogRequestReceiver
    lateinit var gson: Gson

    @JvmField
    val viewModelDelegate: Lazy<YLMainViewModel> = ViewModelLazy(
        YLMainViewModel::class,
        YLMainActivityViewModelStore(this),
        YLMainActivityViewModelFactory(this),
        YLMainActivityCreationExtras(null, this),
    )
    val viewModel: YLMainViewModel
        get() = viewModelDelegate.value

    lateinit var binding: ActivityMainBinding

    /** Null until onCreate. */
    @JvmField
    var tabBar: YLTabBar? = null

    /** The snackbar shown while the tab bar items cannot be loaded; null when none was shown. */
    @JvmField
    var tabBarInfoFailureSnackBar: Snackbar? = null

    var musicInterface: MusicInterface? = null

    private var isInMusicFragmentAnimation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tabBar = YLTabBar(this)

        // The default content (id 2) is the navigation bar (id 1) in the theme.
        binding.navigationBar.setContent { YLMainComposeContent(this, 2).invoke(currentComposer, 0) }
        binding.errorScreen.setContent { YLMainComposeContent(this, 0).invoke(currentComposer, 0) }
        // Made now so that the navigation bar's back button state follows the callbacks from the
        // start.
        observableBackPressedDispatcher

        viewModel.onActivityCreate()
        lifecycleScope.launch { designSettingsStartedObserver(this@YLMainActivity) }
        lifecycleScope.launch { tabBarStartedObserver(this@YLMainActivity) }
        lifecycleScope.launch { tabBarFailureSnackBarStartedObserver(this@YLMainActivity) }
        lifecycleScope.launch { YLMainActivityLifecycleCoroutine(this@YLMainActivity)() }
        // A push notification that arrives while the app is open asks for its dialog here.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                notificationDialogRequestReceiver.requests().collect { showNotificationDialog(it) }
            }
        }

        if (savedInstanceState == null) {
            lifecycleScope.launch { PermissionFetchCoroutine(this@YLMainActivity) }
            lifecycleScope.launch {
                if (resources.getBoolean(R.bool.authentication_required)) {
                    SignInCheckCoroutine(this@YLMainActivity)
                } else {
                    // As after a sign-in check: activation, then the layout's sync, whose failure
                    // shows the error screen.
                    if (viewModel.activate()) showNotificationDialogIfNeed()
                    checkPlayService()
                }
            }
            redirectDeepLink(intent)
        }
        SFMC.fetchDeepLink(this, intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        redirectDeepLink(intent)
        SFMC.fetchDeepLink(this, intent)
        lifecycleScope.launch { showNotificationDialogIfNeed() }
    }

    private fun redirectDeepLink(intent: Intent?) {
        val uri = intent?.data ?: return
        val referrer = referrer?.toString().orEmpty()
        lifecycleScope.launch { DeepLinkRedirectCoroutine(this@YLMainActivity, uri, referrer) }
    }

    /** Colours the status bar, the bars and the background from the layout's design settings. */
    fun applyDesignSettings(settings: ApplicationDesignSettings) {
        window.setStatusBarColor(settings.statusBar.backgroundColor, settings.statusBar.style)
        binding.navigationBarLayout.setBackgroundColor(settings.navigationBar.backgroundColor)
        binding.tabbar.setBackgroundColor(settings.tabBar.backgroundColor)
        binding.customBackgroundView.root.setBackgroundColor(settings.background.backgroundColor)
        val backgroundImageView = binding.customBackgroundView.customBackgroundImageView
        val backgroundImageUri = settings.background.backgroundImageUri
        if (backgroundImageUri.toString().isEmpty()) {
            backgroundImageView.visibility = View.GONE
        } else {
            backgroundImageView.visibility = View.VISIBLE
            backgroundImageView.load(backgroundImageUri)
        }
    }

    /** Tells that the tab bar items could not be loaded; its action restarts the app. */
    fun showTabBarInfoFailureSnackBar() {
        tabBarInfoFailureSnackBar?.dismiss()
        tabBarInfoFailureSnackBar = makeSnackbar(binding.root, R.string.tab_bar_info_failure_message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.tab_bar_info_failure_action) {
                YLRouter.restartApp(this)
                tabBarInfoFailureSnackBar?.dismiss()
                tabBarInfoFailureSnackBar = null
            }
            .also { it.show() }
    }

    fun setTabBarVisibility(visibility: Int) {
        binding.tabbar.visibility = visibility
    }

    /** Null before the layout is set. */
    fun getNavigationBarContentContainer(): View? =
        if (::binding.isInitialized) binding.navigationBarContentContainer else null

    /**
     * Pads the bottom of the content by [ratio] of the music player's height, so the player does
     * not cover it (1 when the player is fully shown, 0 when it is gone).
     */
    fun setContentPaddingBottom(ratio: Float) {
        val content = binding.content
        val paddingBottom = (binding.musicPlayerContainer.height * ratio).toInt()
        content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, paddingBottom)
    }

    fun setInMusicFragmentAnimation(inAnimation: Boolean) {
        isInMusicFragmentAnimation = inAnimation
    }

    /**
     * Shows the dialog of the push notification that opened the app (its id in the intent), once:
     * the id is removed from the intent. Nothing is shown for a notification already read.
     */
    suspend fun showNotificationDialogIfNeed() {
        val notificationId = intent.getStringExtra(NotificationDialogRequestReceiver.EXTRA_NOTIFICATION_ID) ?: return
        intent.removeExtra(NotificationDialogRequestReceiver.EXTRA_NOTIFICATION_ID)
        viewModel.retrieveStartupNotification(notificationId)?.let { showNotificationDialog(it) }
    }

    private fun showNotificationDialog(item: NotificationItem) {
        if (supportFragmentManager.isStateSaved) return
        YLNotificationDialogFragment.newInstance(item).show(supportFragmentManager, NOTIFICATION_DIALOG_TAG)
    }

    /**
     * Makes the notification channels, then asks for the permissions the notifications need and
     * that the user was not asked for in the introduction.
     */
    suspend fun setupNotification(pushIsUndecided: Boolean, geoPushIsUndecided: Boolean) {
        notificationChannelBuilder.build()
        notificationPermissionChecker.requestPermissionsIfNeeded(
            permissionManager = permissionManager,
            pushIsUndecided = pushIsUndecided,
            geoPushIsUndecided = geoPushIsUndecided,
        )
    }

    /** Offers to install or update Google Play services when the user can fix their absence. */
    fun checkPlayService() {
        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS && availability.isUserResolvableError(result)) {
            availability.getErrorDialog(this, result, REQUEST_CODE_PLAY_SERVICES)?.show()
        }
    }

    companion object {
        const val TAG = "YLMainActivity"

        private const val NOTIFICATION_DIALOG_TAG = "notification_dialog"
        private const val REQUEST_CODE_PLAY_SERVICES = 9000
    }
}
