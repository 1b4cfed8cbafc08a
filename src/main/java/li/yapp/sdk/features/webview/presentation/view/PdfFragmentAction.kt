package li.yapp.sdk.features.webview.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

/**
 * The actions the PDF viewer's error view offers: kind 2 loads the file again, any other kind
 * leaves the viewer as the back key would.
 */
class PdfFragmentAction(
    private val fragment: YLPDFFragment,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                fragment.hideErrorView()
                fragment.loadPdfFile()
            }
            else -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
        return Unit
    }
}
