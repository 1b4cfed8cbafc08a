package li.yapp.sdk.features.introduction.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import introduction.welcome.RepeatOnStartedCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel

/**
 * The introduction shown on the first launch: its web pages and app screens in turn, then the
 * main screen. The splash passes on the link that opened the app, which the main screen opens.
 */
@AndroidEntryPoint
class YLWelcomeActivity : Hilt_YLWelcomeActivity() {

    val viewModel: WelcomeActivityViewModel by viewModels()

    private lateinit var contentView: FrameLayout

    private var tabBarInfoFailureSnackBar: Snackbar? = null

    /** The screen last put in the container, so a restart does not put it again. */
    private var shownScreen: WelcomeActivityViewModel.Screen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView = FrameLayout(this).apply { id = R.id.content_fragment }
        setContentView(contentView)
        if (savedInstanceState != null) {
            // The container already holds the screen the recreated activity showed.
            shownScreen = viewModel.screen.value
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screen.filterNotNull().collect { screen ->
                    if (screen !== shownScreen) {
                        shownScreen = screen
                        showScreen(screen)
                    }
                }
            }
        }
        lifecycleScope.launch { RepeatOnStartedCollector(this@YLWelcomeActivity).collect() }
        viewModel.loadScreens(showPermissions = true)
    }

    private fun showScreen(screen: WelcomeActivityViewModel.Screen) {
        val fragment: Fragment? = when (screen) {
            is WelcomeActivityViewModel.Screen.Web ->
                YLWelcomeWebFragment.createInstance(screen.pageItems, screen.permissions)
            is WelcomeActivityViewModel.Screen.Native ->
                YLRouter.getFragmentClassWithArgument(this, screen.linkUrl)?.let { (fragmentClass, arguments) ->
                    fragmentClass?.let {
                        supportFragmentManager.fragmentFactory.instantiate(classLoader, it.name)
                            .apply { this.arguments = arguments }
                    }
                }
            WelcomeActivityViewModel.Screen.EndOfScreen -> {
                returnToMainActivity()
                null
            }
        }
        if (fragment == null) {
            // A link no screen opens is skipped.
            if (screen is WelcomeActivityViewModel.Screen.Native) moveNextScreen()
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_fragment, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    fun moveNextScreen() {
        viewModel.moveNextScreen()
    }

    /**
     * Ends the introduction and opens the main screen, which opens [uri] (a link of the
     * introduction page at [currentUrl]) or else the link that opened the app. The splash's
     * extras are passed on.
     */
    @Suppress("UNUSED_PARAMETER")
    fun returnToMainActivity(uri: Uri? = null, currentUrl: String? = null) {
        val mainIntent = Intent().setClassName(this, MAIN_ACTIVITY).apply {
            intent.extras?.let { putExtras(it) }
            data = uri ?: intent.data
        }
        startActivity(mainIntent)
        finish()
    }

    /** Tells that the tab bar items could not be loaded; its action restarts the app. */
    fun showTabBarInfoFailureSnackBar() {
        tabBarInfoFailureSnackBar?.dismiss()
        tabBarInfoFailureSnackBar = makeSnackbar(contentView, R.string.tab_bar_info_failure_message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.tab_bar_info_failure_action) {
                YLRouter.restartApp(this)
                tabBarInfoFailureSnackBar?.dismiss()
                tabBarInfoFailureSnackBar = null
            }
            .also { it.show() }
    }

    companion object {
        private const val MAIN_ACTIVITY = "li.yapp.sdk.core.presentation.view.YLMainActivity"
    }
}
