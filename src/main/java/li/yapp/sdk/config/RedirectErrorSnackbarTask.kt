/*
 * Sends the activity to the given entry path via YLRouter, and when that fails with an Error,
 * shows the error message in a snackbar on the content view.
 */
package li.yapp.sdk.config

import androidx.activity.ComponentActivity
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.androidContentView
import li.yapp.sdk.core.presentation.extension.makeSnackbar

private suspend inline fun redirectErrorSnackbarTask(activity: ComponentActivity, entryPath: String) {
    // The error message is resolved with the activity as context; all other results are ignored.
    when (val result = YLRouter.redirectToFakeEntry(activity, entryPath)) {
        is Router.RedirectResult.Error -> {
            activity.makeSnackbar(activity.androidContentView, result.errorMessage.get(activity), 0).show()
        }
        else -> {}
    }
}
