package app.ui.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity

suspend fun PdfCacheErrorLauncher(activity: YLPdfJsReaderActivity) {
    // Collection stops below STARTED, so cache errors aren't collected while the reader is hidden.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.showCacheError.collect { error ->
            // A null error gives no snackbar; the reload action loads the book again.
            activity.makeLoadDataErrorSnackbar(activity.binding.root, error) {
                activity.viewModel.loadData(activity.apiUrl)
            }?.show()
        }
    }
}
