package app.ui.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment

suspend fun CacheErrorLauncher(fragment: YLBookFragment) {
    // Collection stops below STARTED, so cache errors aren't collected while the screen is hidden.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.showCacheError.collect { errorType ->
            // A null error means there is nothing to report, so no snackbar is shown.
            errorType?.let { fragment.showReloadDataErrorSnackbar(it) }
        }
    }
}
