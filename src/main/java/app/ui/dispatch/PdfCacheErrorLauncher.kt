/*
 * Collects the reader view model's cache-error flow with a SwitchFlowCollector built with 4, only
 * while the activity is in the started state.
 */
package app.ui.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.photo.flow.SwitchFlowCollector
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity

suspend fun PdfCacheErrorLauncher(activity: YLPdfJsReaderActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.showCacheError.collect(SwitchFlowCollector(4, activity))
    }
}
