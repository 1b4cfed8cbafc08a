/*
 * Decides where the splash screen goes after activation with the launching intent. On success it
 * opens the main, introduction, auth or preview login screen and fades the transition. On failure
 * it finishes or shows a connection-error toast.
 */
package li.yapp.sdk

import android.widget.Toast
import li.yapp.sdk.core.presentation.viewmodel.SplashViewModel

internal suspend fun YLSplashActivity.routeSplash() {
    viewModel.activation(intent).onSuccess {
        when (it) {
            SplashViewModel.Screen.Main                     -> moveToMainScreen()
            is SplashViewModel.Screen.Introduction          -> moveToIntroductionScreen(doSkipLoadedLinksOnStartup = it.doSkipLoadedLinksOnStartup)
            SplashViewModel.Screen.Auth                     -> showAuthScreen()
            SplashViewModel.Screen.PreviewYappliAuth        -> showPreviewYappliLoginScreen()
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }.onFailure {
        // Only activation errors close the splash; any other failure leaves it open behind a long
        // toast.
        if (it is SplashViewModel.ActivationErrorException) {
            finish()
        } else {
            Toast.makeText(
                this@routeSplash,
                getString(R.string.boot_connection_error_message),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
