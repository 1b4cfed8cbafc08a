/*
 * Redirects the activity to the given entry path through YLRouter, and when the result is an
 * Error, shows its message in a snackbar on the activity's content view.
 */
package li.yapp.sdk.config

import androidx.activity.ComponentActivity
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.androidContentView
import li.yapp.sdk.core.presentation.extension.makeSnackbar

private suspend inline fun redirectErrorSnackbarCoroutine(activity: ComponentActivity, entryPath: String) {
    // Every result other than Error falls into the empty branch, so a successful redirect produces
    // no feedback here.
    when (val result = YLRouter.redirectToFakeEntry(activity, entryPath)) {
        is Router.RedirectResult.Error -> {
            activity.makeSnackbar(activity.androidContentView, result.errorMessage.get(activity), 0).show()
        }
        else -> {}
    }
}
