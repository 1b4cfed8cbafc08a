/*
 * Routes the PDF web view's requests through the asset loader and turns load failures into the
 * fragment's error view. Failures from the asset loader's own host are ignored; other failures
 * show the error view with actions built from the fragment.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType

class PdfWebViewClient(
    private val interceptor: WebViewAssetLoader,
    private val fragment: YLPDFFragment,
) : WebViewClient() {

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Errors from the local asset host are not shown
        if (request.url.host != "appassets.androidplatform.net") {
            // Maps the platform error code to the error type that picks the view and its actions.
            val type = ErrorType.fromErrorCode(error.errorCode)
            val errorAction = ErrorActionType.fromErrorType(type, PdfFragmentAction(fragment, 2), PdfFragmentAction(fragment, 3))
            fragment.showErrorView(type, errorAction)
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // A null result from the loader lets the web view load the request normally.
        return interceptor.shouldInterceptRequest(request.url)
    }
}
