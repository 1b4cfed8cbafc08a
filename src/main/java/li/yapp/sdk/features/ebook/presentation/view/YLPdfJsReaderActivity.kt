package li.yapp.sdk.features.ebook.presentation.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewAssetLoader
import app.ui.dispatch.PdfCacheErrorLauncher
import app.ui.dispatch.PdfStateLauncher
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.composable.ErrorScreenCloseButton
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.ActivityPdfReaderBinding
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * The book reader that shows a book's PDF in the PDF.js viewer of the app's assets. The entry that
 * opened it ([EXTRA_ENTRY]) names the book: the URL of its link ([apiUrl]) is where the book's
 * data is requested. Links in the PDF open outside the app with the book's utm parameters added.
 */
@Instrumented
@AndroidEntryPoint
class YLPdfJsReaderActivity : Hilt_YLPdfJsReaderActivity() {

    internal val viewModel: PdfJsReaderViewModel by viewModels()

    lateinit var binding: ActivityPdfReaderBinding
        private set

    /** Where the book's data is requested: the URL of the opening entry's link. */
    val apiUrl: String by lazy {
        intent.getStringExtra(EXTRA_ENTRY)
            ?.let { YLGsonUtil.gson().fromJson(it, YLCommonEntry::class.java) }
            ?.getUrlYLLink()
            ?.href
            .orEmpty()
    }

    /** The error shown over the viewer; null while there is none. */
    internal var errorType: ErrorType? by mutableStateOf(null)

    private var shownPdfUrl: String? = null
    private var utmParam: List<Pair<String, String>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpWebView(binding.webView)
        binding.composeView.setContent {
            Box(modifier = Modifier.fillMaxSize()) {
                val error = errorType
                if (error != null) {
                    ErrorScreen(
                        Modifier.fillMaxSize(),
                        error,
                        ErrorActionType.fromErrorType(error, { viewModel.loadData(apiUrl) }, { finish() })
                    )
                    ErrorScreenCloseButton { finish() }
                } else {
                    Box(
                        modifier = Modifier
                            .padding(top = 12.dp, end = 12.dp)
                            .align(Alignment.TopEnd)
                    ) {
                        FullscreenCloseButton(onClose = { finish() })
                    }
                }
            }
        }
        lifecycleScope.launch { PdfStateLauncher(this@YLPdfJsReaderActivity) }
        lifecycleScope.launch { PdfCacheErrorLauncher(this@YLPdfJsReaderActivity) }
        // The view model outlives a recreation, so only its first activity starts the load.
        if (viewModel.state.value is PdfJsReaderViewModel.State.Prepared) {
            viewModel.loadData(apiUrl)
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    /**
     * Opens the book's PDF in the viewer. Returns false when that PDF is shown already, as when
     * the loaded state is delivered again.
     */
    internal fun showPdf(data: PdfJsData): Boolean {
        if (shownPdfUrl == data.pdfUrl) return false
        shownPdfUrl = data.pdfUrl
        utmParam = data.utmParam
        val viewerUrl = Uri.Builder()
            .scheme("https")
            .authority(WebViewAssetLoader.DEFAULT_DOMAIN)
            .path(VIEWER_PATH)
            .appendQueryParameter("file", data.pdfUrl)
            .build()
            .toString()
        binding.webView.loadUrl(viewerUrl)
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView(webView: WebView) {
        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(this))
            .build()
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                assetLoader.shouldInterceptRequest(request.url)

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url
                if (url.host == WebViewAssetLoader.DEFAULT_DOMAIN) return false
                openOutside(url)
                return true
            }
        }
    }

    /**
     * Opens a link of the PDF outside the app, with the book's utm parameters that the link does
     * not set itself.
     */
    private fun openOutside(url: Uri) {
        val builder = url.buildUpon()
        utmParam.filter { (key, _) -> url.isHierarchical && url.getQueryParameter(key) == null }
            .forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, builder.build()))
        } catch (e: ActivityNotFoundException) {
            LogInstrumentation.e(TAG, "[openOutside] e.message=${e.message}", e)
        }
    }

    companion object {
        private const val TAG = "YLPdfJsReaderActivity"

        /** The extra holding the entry that opened the reader, a YLCommonEntry as JSON. */
        const val EXTRA_ENTRY = "entry"

        /** The PDF viewer page in the app's assets (pdf.js); it opens the PDF given as "file". */
        private const val VIEWER_PATH = "/assets/simpleviewer.html"
    }
}
