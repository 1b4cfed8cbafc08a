package app.ui.dispatch

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel

/**
 * Maps each state of the PDF.js reader onto its screen: the progress bar while loading, the
 * viewer once loaded, the error screen on a failure.
 */
internal class PdfStateHandler(
    private val activity: YLPdfJsReaderActivity,
) : FlowCollector<PdfJsReaderViewModel.State> {
    override suspend fun emit(value: PdfJsReaderViewModel.State) {
        when (value) {
            is PdfJsReaderViewModel.State.Prepared -> Unit
            is PdfJsReaderViewModel.State.Loading -> {
                activity.errorType = null
                activity.binding.progressBar.visibility = View.VISIBLE
            }
            is PdfJsReaderViewModel.State.Loaded -> {
                activity.binding.progressBar.visibility = View.GONE
                activity.errorType = null
                // The state comes again each time the reader is back on screen; the book is
                // opened and tracked only once.
                if (activity.showPdf(value.data)) {
                    AnalyticsManager.sendScreenTrackingForBookReader(activity, value.data.title, value.data.id)
                }
            }
            is PdfJsReaderViewModel.State.Error -> {
                activity.binding.progressBar.visibility = View.GONE
                activity.errorType = value.errorType
            }
        }
    }
}
