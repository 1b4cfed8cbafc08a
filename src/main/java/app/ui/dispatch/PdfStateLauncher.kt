/*
 * Collects the reader view model's state into a PdfStateHandler only while the activity is
 * started, restarting each time.
 */
package app.ui.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity

suspend fun PdfStateLauncher(activity: YLPdfJsReaderActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.state.collect(PdfStateHandler(activity))
    }
}
