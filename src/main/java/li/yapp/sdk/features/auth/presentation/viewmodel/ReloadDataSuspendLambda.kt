/*
 * Reloads auth data through the repository and, on success, stores it in data, updates the logo
 * and forgot-password fields of the UI state, picks a background, restarts the intro animation and
 * sends the screen name. On failure it logs the error and shows a snackbar whose action calls
 * reloadData. A failure then also sends the screen name from data loaded earlier, if there is any.
 */
package li.yapp.sdk.features.auth.presentation.viewmodel

import android.app.Application
import android.view.View
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.update
import li.yapp.sdk.R
import li.yapp.sdk.support.YLGlideSupport

/**
 * Reloads the auth data and applies its design and analytics settings.
 */
suspend fun YLAuthViewModel.reloadDataSuspend() {
    // onSuccess and onFailure return the receiver Result, so reloadResult still tells the later
    // check whether this reload failed.
    val reloadResult = repository.reloadData().onSuccess { result ->
        data = result

        val backgroundVideoUrl = result.design.backgroundVideoUrl
        val backgroundImageUrl = result.design.backgroundImageUrl
        val forgetPwOptText = result.design.forgetPasswordOptionText

        // An empty forgot-password text hides the option and keeps the text already in the state
        // instead of clearing it.
        _uiState.update {
            it.copy(
                logoUrl = result.design.logoUrl,
                logoText = result.design.logoText,
                isForgetPasswordOptionVisible = if (forgetPwOptText.isNotEmpty()) View.VISIBLE else View.GONE,
                forgetPasswordOptionText = forgetPwOptText.ifEmpty { _uiState.value.forgetPasswordOptionText },
            )
        }

        // A non-empty video URL always wins, with or without an image; the image is loaded only
        // when the video URL is empty, and both empty leaves the background untouched.
        if (backgroundImageUrl.isNotEmpty() && backgroundVideoUrl.isNotEmpty()) {
            backgroundCallback?.setBackground(backgroundVideoUrl)
        } else if (backgroundImageUrl.isNotEmpty() && backgroundVideoUrl.isEmpty()) {
            YLGlideSupport.with(getApplication<Application>())
                .load(backgroundImageUrl, reloadDataImageCallback@{ imageDrawable ->
                    if (imageDrawable == null) {
                        return@reloadDataImageCallback
                    }
                    backgroundDrawable.value = imageDrawable
                    backgroundAlpha.floatValue = 0f
                    backgroundAlpha.floatValue = 1f
                })
        } else if (backgroundImageUrl.isEmpty() && backgroundVideoUrl.isNotEmpty()) {
            backgroundCallback?.setBackground(backgroundVideoUrl)
        }

        // Reset before the initial animation starts
        _uiState.update { it.copy(contentAlpha = 0f) }
        loginCallback?.startInitAnimation()

        backgroundCallback?.sendScreenName(
            result.analytics.screenName,
            result.analytics.screenNameId
        )
    }.onFailure { error ->
        LogInstrumentation.e(
            YLAuthViewModel.TAG,
            "[reloadData][error] error.message=${error.message}"
        )
        backgroundCallback?.showSnackBar(
            R.string.no_data_found,
            R.string.common_text_reload,
        ) { reloadData() }
    }

    // This runs after failure, sending analytics from data loaded earlier, if any.
    if (reloadResult.isFailure) data?.analytics?.let { analytics ->
        backgroundCallback?.sendScreenName(
            analytics.screenName,
            analytics.screenNameId
        )
    }
}
