/*
 * Runs a deep link through the activity's view model and shows the router's error message in a
 * long snackbar when the redirect fails.
 */
package li.yapp.sdk.core.presentation.view

import android.net.Uri
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar

suspend fun DeepLinkRedirectCoroutine(
    activity: YLMainActivity,
    uri: Uri,
    deepLink: String
) {
    val viewModel = activity.viewModel
    // Results other than Error, including success, need no follow-up here.
    when (val result = viewModel.executeDeepLink(activity, uri, deepLink)) {
        is Router.RedirectResult.Error -> {
            activity.makeSnackbar(
                activity.binding.root,
                result.errorMessage.get(activity),
                Snackbar.LENGTH_LONG
            ).show()
        }
        else -> {}
    }
}
