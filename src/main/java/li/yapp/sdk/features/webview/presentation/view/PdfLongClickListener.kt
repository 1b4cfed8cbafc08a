package li.yapp.sdk.features.webview.presentation.view

import android.view.View

/**
 * Takes every long press on the PDF viewer, so no text selection or context menu opens over it.
 */
class PdfLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
