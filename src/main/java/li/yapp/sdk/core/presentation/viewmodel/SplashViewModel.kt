package li.yapp.sdk.core.presentation.viewmodel

import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.DebugSettings
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import java.io.IOException

/**
 * Activates the app at launch and decides which screen the splash opens.
 */
class SplashViewModel(
    application: BaseApplication,
    private val welcomeUseCase: WelcomeUseCase,
    private val firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase,
    private val activationManager: ActivationManager,
    private val authenticationManager: AuthenticationManager,
    private val defaultManager: YLDefaultManager,
    private val debugSettings: DebugSettings,
) : AndroidViewModel(application) {

    /** The screen the splash moves to. */
    sealed class Screen {
        data object Main : Screen()

        /**
         * The introduction pages, shown on the first launch of an app that has them.
         * [doSkipLoadedLinksOnStartup] is true when the app was opened by a link, which the main
         * screen opens after the introduction instead of the links loaded at startup.
         */
        data class Introduction(val doSkipLoadedLinksOnStartup: Boolean) : Screen()

        /** The member sign-in, for an app that needs one and has no signed-in member. */
        data object Auth : Screen()

        /** The preview app's sign-in, which gives it the activation code of the app to preview. */
        data object PreviewYappliAuth : Screen()
    }

    /** The app has no activation code to start with. */
    class ActivationErrorException(message: String) : Exception(message)

    /**
     * Activates the app with the stored code (the build's code on the first launch) and returns
     * the screen to open. Fails with [ActivationErrorException] when there is no code, and with an
     * IOException when the activation call fails, unless the debug setting serves data from the
     * request cache only.
     */
    suspend fun activation(intent: Intent): Result<Screen> {
        val application = getApplication<BaseApplication>()
        return try {
            if (activationManager.isPreviewYappli && activationManager.activationCode.isEmpty()) {
                return Result.success(Screen.PreviewYappliAuth)
            }
            val activationCode = activationManager.activationCode.ifEmpty { application.getString(R.string.activation_code) }
            if (activationCode.isEmpty()) {
                throw ActivationErrorException("no activation code")
            }
            if (!activationManager.activate(activationCode) && !debugSettings.useRequestCacheOnly) {
                throw IOException("activation failed")
            }
            // The push token is sent in the background; the launch does not wait for it, and a
            // failed update is sent again when the app next comes to the foreground.
            viewModelScope.launch { runCatching { firebaseCloudMessagingUseCase.updateToken() } }
            Result.success(nextScreen(intent))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun nextScreen(intent: Intent): Screen {
        val application = getApplication<BaseApplication>()
        if (application.resources.getBoolean(R.bool.authentication_required) && !authenticationManager.isSignedIn()) {
            return Screen.Auth
        }
        val preferences = PreferenceManager.getDefaultSharedPreferences(application)
        // The introduction is shown once: on the first launch after activation of this code.
        val introductionKey = "${KEY_INTRODUCTION_SHOWN}_${defaultManager.activationCode}"
        if (!preferences.getBoolean(introductionKey, false) && welcomeUseCase.getItems().isNotEmpty()) {
            preferences.edit().putBoolean(introductionKey, true).apply()
            return Screen.Introduction(doSkipLoadedLinksOnStartup = intent.data != null)
        }
        return Screen.Main
    }

    private companion object {
        const val KEY_INTRODUCTION_SHOWN = "introduction_shown"
    }
}
