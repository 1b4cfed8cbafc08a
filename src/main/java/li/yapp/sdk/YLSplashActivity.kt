package li.yapp.sdk

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.viewmodel.SplashViewModel

/**
 * The launcher: activates the app, then opens the main screen, the introduction or a sign-in
 * ([routeSplash]) and finishes. A link that opened the app (the intent's data and extras) is passed
 * on to the next screen.
 */
class YLSplashActivity : Hilt_YLSplashActivity() {
    val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { routeSplash() }
    }

    fun moveToMainScreen() {
        startActivity(forwardedIntent().setClass(this, YLMainActivity::class.java))
        finish()
    }

    fun moveToIntroductionScreen(doSkipLoadedLinksOnStartup: Boolean) {
        startActivity(
            forwardedIntent()
                .setClassName(this, WELCOME_ACTIVITY)
                .putExtra(EXTRA_DO_SKIP_LOADED_LINKS_ON_STARTUP, doSkipLoadedLinksOnStartup)
        )
        finish()
    }

    fun showAuthScreen() {
        startActivity(forwardedIntent().setClassName(this, AUTH_ACTIVITY))
        finish()
    }

    /** The preview app signs in on the same screen, told by the extra to fetch an app to preview. */
    fun showPreviewYappliLoginScreen() {
        startActivity(forwardedIntent().setClassName(this, AUTH_ACTIVITY).putExtra(EXTRA_PREVIEW_YAPPLI, true))
        finish()
    }

    private fun forwardedIntent(): Intent = Intent().apply {
        data = intent.data
        intent.extras?.let { putExtras(it) }
    }

    companion object {
        const val EXTRA_DO_SKIP_LOADED_LINKS_ON_STARTUP = "DO_SKIP_LOADED_LINKS_ON_STARTUP"
        const val EXTRA_PREVIEW_YAPPLI = "PREVIEW_YAPPLI"

        private const val WELCOME_ACTIVITY = "li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity"
        private const val AUTH_ACTIVITY = "li.yapp.sdk.features.auth.presentation.view.YLAuthActivity"
    }
}
