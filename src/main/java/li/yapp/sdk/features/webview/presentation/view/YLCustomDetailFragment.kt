package li.yapp.sdk.features.webview.presentation.view

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.listeners.DialogDismissListener
import app.ui.dispatch.CallbackDispatcher
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.ObservableBackPressedDispatcher
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.databinding.FragmentCustomDetailBinding
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import li.yapp.sdk.features.webview.presentation.customview.YLSwipeRefreshWebView
import li.yapp.sdk.features.webview.presentation.javascriptinterface.AmazonPayJavascriptInterface
import li.yapp.sdk.features.webview.presentation.javascriptinterface.CommonJavascriptInterface
import li.yapp.sdk.features.webview.presentation.javascriptinterface.FirebaseAnalyticsJavascriptInterface
import li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.routing.NativeActionResolver
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The web view tab: loads the tab's settings (custom_detail.json), then opens the page of their
 * first link in a web view with the app's JavaScript bridges. A link that is a web page itself is
 * opened as it is (see [handleFakeCustom]). PDF links are downloaded and shown in [YLPDFFragment].
 */
@AndroidEntryPoint
open class YLCustomDetailFragment : Hilt_YLCustomDetailFragment() {

    @Inject
    lateinit var ylAdIdManager: YLAdIDManager

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var defaultManager: YLDefaultManager

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var nativeActionResolver: NativeActionResolver

    @Inject
    lateinit var webFormAutoCompleteRepository: WebFormAutoCompleteRepository

    @Inject
    lateinit var allowDeeplinkUseCase: AllowDeeplinkUseCase

    private val viewModelStoreOwner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProducer(ViewModelOwnerProducer(this)))

    /**
     * Made on first use for the settings URL the tab had then ([tabbarLink] before the settings
     * replace it).
     */
    internal val viewModel: CustomDetailViewModel by createViewModelLazy(
        CustomDetailViewModel::class,
        storeProducer = ViewModelStoreProducer(viewModelStoreOwner),
        extrasProducer = CreationExtrasProducer({ DetailFragmentAction(this, 0)() as CreationExtras }, viewModelStoreOwner),
        factoryProducer = ViewModelProviderFactoryProducer(this, viewModelStoreOwner),
    )

    /**
     * Amazon Pay runs in its own activity; a successful one hands back the URL the page continues
     * with, which is opened like a deep link.
     */
    private val amazonPayLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val callbackUrl = result.data?.getStringExtra("CallbackUrl") ?: return@registerForActivityResult
                viewLifecycleOwner.lifecycleScope.launch {
                    DeeplinkHandler(this@YLCustomDetailFragment, callbackUrl).handle()
                }
            }
        }

    private var binding: FragmentCustomDetailBinding? = null

    /** The tab's settings, once loaded. */
    var feed: YLCustomDetailJSON.Feed? = null

    /** The page reloads when the screen is shown again (the settings' "auto-reload"). */
    var isAutoReloading = false

    /**
     * The back key goes back in the page's history (the settings' "go-back"); without it the back
     * key leaves the screen.
     */
    var canGoBack = false
        set(value) {
            field = value
            updateBackPressedCallback()
        }

    private var backPressedCallback: ObservableBackPressedDispatcher.Callback? = null

    private var wasStopped = false

    private val historyIndexState = MutableStateFlow(0)
    private val canGoForwardState = MutableStateFlow(false)
    private val progressState = MutableStateFlow(0)
    private val visibleProgressBarState = MutableStateFlow(false)

    /** True while the page has an earlier page in its history. */
    val enableGoBackFlow: Flow<Boolean> = YLCustomDetailFragmentMapFlow(historyIndexState)

    /** Whether the page has a later page in its history, updated on each history change. */
    val enableGoForwardFlow: Flow<Boolean> = canGoForwardState

    /** The load progress of the page, 0 to 100. */
    val progressFlow: Flow<Int> = progressState

    /** True while a page is loading. */
    val visibleProgressBarFlow: Flow<Boolean> = visibleProgressBarState

    val webView: YLSwipeRefreshWebView?
        get() = binding?.webView

    val swipeLayout: SwipeRefreshLayout?
        get() = binding?.swipeLayout

    /** True while the screen has its view, so there is a web view to show pages in. */
    val isWebView: Boolean
        get() = binding != null

    /** Pull-to-refresh is offered unless the opener turned it off. */
    val isSwipeRefreshEnabled: Boolean
        get() = arguments?.getBoolean(ARGS_SWIPE_REFRESH_ENABLED, true) ?: true

    /** When embedded in [TabWebViewFragment], that screen shows the load progress. */
    private val showsOwnProgressBar: Boolean
        get() = parentFragment !is TabWebViewFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCustomDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        setUpWebView(binding.webView)
        binding.swipeLayout.setOnRefreshListener { reload() }
        // Pull-to-refresh starts only once the page is scrolled to its top and pulled beyond it.
        binding.swipeLayout.setOnChildScrollUpCallback { _, _ ->
            binding.webView.scrollY > 0 || !binding.webView.enableSwipeRefresh
        }
        backPressedCallback = DetailFragmentAction(this, 1)() as ObservableBackPressedDispatcher.Callback
        reloadData()
    }

    override fun onStart() {
        super.onStart()
        if (wasStopped && isAutoReloading) {
            webView?.reload()
        }
        wasStopped = false
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onDestroyView() {
        backPressedCallback?.remove()
        backPressedCallback = null
        binding?.webView?.let { webView ->
            webView.stopLoading()
            webView.destroy()
        }
        binding = null
        super.onDestroyView()
    }

    private fun setUpWebView(webView: YLSwipeRefreshWebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            mediaPlaybackRequiresUserGesture = false
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.webChromeClient = CustomDetailWebChromeClient()
        webView.setDownloadListener { url, _, _, mimeType, _ ->
            if (isPdfUrl(url, mimeType)) {
                openPdf(url)
            } else {
                openExternally(url)
            }
        }
        webView.addJavascriptInterface(FirebaseAnalyticsJavascriptInterface(), JS_INTERFACE_FIREBASE_ANALYTICS)
        webView.addJavascriptInterface(
            AmazonPayJavascriptInterface(requireActivity(), amazonPayLauncher, defaultManager.sku),
            JS_INTERFACE_AMAZON_PAY,
        )
    }

    /**
     * Loads the tab's settings and then its page; see [reloadData] of the same file as the
     * suspending part.
     */
    override fun reloadData() {
        val activity = activity ?: return
        val webView = webView ?: return
        showLoading()
        viewLifecycleOwner.lifecycleScope.launch {
            reloadData(activity, webView)
        }
    }

    /**
     * Sets the client that routes the page's links; without settings it works with empty ones.
     */
    open fun setWebViewClient(webFormAutoCompleteRepository: WebFormAutoCompleteRepository?) {
        webView?.webViewClient = MyWebViewClient(webFormAutoCompleteRepository, feed ?: YLCustomDetailJSON.Feed())
    }

    /**
     * Opens [url] in [swipeRefreshWebView] with [headers]; the page gets the common bridge, which
     * trusts it as far as [url] is one of the app's pages.
     */
    fun loadUrl(
        fragmentActivity: FragmentActivity,
        swipeRefreshWebView: YLSwipeRefreshWebView,
        url: String,
        headers: Map<String, String>,
    ) {
        swipeRefreshWebView.addJavascriptInterface(
            CommonJavascriptInterface(
                fragmentActivity,
                url,
                swipeRefreshWebView,
                webFormAutoCompleteRepository,
                viewLifecycleOwner.lifecycleScope,
            ),
            JS_INTERFACE_COMMON,
        )
        swipeRefreshWebView.loadUrl(url, headers)
    }

    /**
     * When the settings could not be loaded because the tab's link is a web page rather than the
     * app's settings (a fake entry made from a page link), opens that page as it is. Returns false
     * for the app's own API links, whose failure is a real error.
     */
    fun handleFakeCustom(
        fragmentActivity: FragmentActivity,
        swipeRefreshWebView: YLSwipeRefreshWebView,
        url: String,
    ): Boolean {
        if (!URLUtil.isNetworkUrl(url) || YLUri(fragmentActivity, url).isApi()) {
            return false
        }
        setWebViewClient(webFormAutoCompleteRepository)
        if (isWebView) {
            swipeLayout?.isEnabled = isSwipeRefreshEnabled
        }
        loadUrl(fragmentActivity, swipeRefreshWebView, url, getExtraHeaders(fragmentActivity, url))
        return true
    }

    /**
     * The headers sent with [url]: the ones the settings allow for its domain and the ones pages
     * stored for its host through the common bridge (these win).
     */
    fun getExtraHeaders(context: Context, url: String): Map<String, String> {
        val host = Uri.parse(url).host ?: return emptyMap()
        val overridable = feed?.let { getOverridableHttpHeaders(context, url, it.overridableHttpHeaderField) }
            ?: emptyMap()
        return overridable + getHttpHeaderFieldFromPreferences(context, host)
    }

    fun showLoading() {
        binding?.loading?.isVisible = true
    }

    fun hideLoading() {
        binding?.loading?.isVisible = false
    }

    /** Reloads the page, or the settings when no page was opened yet. */
    fun reload() {
        val webView = webView ?: return
        if (webView.url != null) {
            webView.reload()
        } else {
            reloadData()
        }
    }

    fun reloadWebView() {
        webView?.reload()
    }

    /**
     * Goes one page back, or with [isGoBackToFirst] back to the first page of the history.
     */
    fun goBackWebView(isGoBackToFirst: Boolean = false) {
        val webView = webView ?: return
        if (isGoBackToFirst) {
            val steps = -webView.copyBackForwardList().currentIndex
            if (steps < 0 && webView.canGoBackOrForward(steps)) {
                hideErrorView()
                webView.goBackOrForward(steps)
            }
        } else if (webView.canGoBack()) {
            hideErrorView()
            webView.goBack()
        }
    }

    fun goForwardWebView() {
        val webView = webView ?: return
        if (webView.canGoForward()) {
            hideErrorView()
            webView.goForward()
        }
    }

    /** The back key, while the page can go back and the settings allow it. */
    fun handleOnBackPressed() {
        goBackWebView()
    }

    private fun updateBackPressedCallback() {
        backPressedCallback?.isEnabled = canGoBack && webView?.canGoBack() == true
    }

    internal fun updateHistoryState(webView: WebView) {
        historyIndexState.value = webView.copyBackForwardList().currentIndex
        canGoForwardState.value = webView.canGoForward()
        updateBackPressedCallback()
    }

    internal fun onWebPageStarted() {
        visibleProgressBarState.value = true
        binding?.progressBar?.isVisible = showsOwnProgressBar
    }

    internal fun onWebProgressChanged(progress: Int) {
        progressState.value = progress
        binding?.progressBar?.progress = progress
    }

    /**
     * The screen's title is the settings' title, else the page's own title.
     */
    internal fun onWebPageFinished(webView: WebView, feedTitle: String) {
        visibleProgressBarState.value = false
        binding?.progressBar?.isVisible = false
        binding?.swipeLayout?.isRefreshing = false
        hideLoading()
        updateHistoryState(webView)
        val title = feedTitle.ifEmpty { webView.title.orEmpty() }
        if (title.isNotEmpty()) {
            updateNavigationTitle(title)
        }
    }

    /**
     * The page could not be loaded: shows the error view, whose reload loads [failingUrl] again.
     */
    internal fun onMainFrameError(webView: WebView, failingUrl: String, errorCode: Int) {
        visibleProgressBarState.value = false
        binding?.progressBar?.isVisible = false
        binding?.swipeLayout?.isRefreshing = false
        hideLoading()
        val errorType = ErrorType.fromErrorCode(errorCode)
        showErrorView(
            errorType,
            ErrorActionType.fromErrorType(
                errorType,
                {
                    hideErrorView()
                    webView.loadUrl(failingUrl)
                },
                DetailFragmentAction(this, 2),
            ),
        )
    }

    /**
     * A page whose certificate is not trusted is never opened; the dialog tells so and can copy the
     * error's details.
     */
    internal fun onSslError(handler: SslErrorHandler, error: SslError) {
        val context = context
        if (context == null) {
            handler.cancel()
            return
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.webview_ssl_error_title)
            .setMessage(R.string.webview_ssl_error_message)
            .setPositiveButton(R.string.close, null)
            .setNeutralButton(R.string.webview_ssl_error_copy) { _, _ ->
                CallbackDispatcher(17, this, error).invoke()
            }
            .setOnDismissListener(DialogDismissListener({ handler.cancel() }, 0))
            .show()
    }

    /**
     * Downloads the PDF at [url] (with the page's cookies and headers) into the cache's pdf folder
     * and shows it in place of this screen; the file is deleted when the viewer closes.
     */
    fun openPdf(url: String) {
        val context = context ?: return
        showLoading()
        viewLifecycleOwner.lifecycleScope.launch {
            var downloaded: File? = null
            val result = runCatching {
                withContext(Dispatchers.IO) { downloadPdf(context, url).also { downloaded = it } }
            }
            result.exceptionOrNull()?.let { e ->
                if (e is CancellationException) {
                    downloaded?.delete()
                    throw e
                }
            }
            hideLoading()
            result.onSuccess { file ->
                showPdf(file)
            }.onFailure { e ->
                LogInstrumentation.e(TAG, "[openPdf] e.message=" + e.message, e)
                showReloadDataErrorSnackbar(ErrorType.fromNetWorkError(e)) { openPdf(url) }
            }
        }
    }

    private fun downloadPdf(context: Context, url: String): File {
        val request = Request.Builder().url(url).apply {
            getExtraHeaders(context, url).forEach { (name, value) -> header(name, value) }
            CookieManager.getInstance().getCookie(url)?.let { header("Cookie", it) }
        }.build()
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP " + response.code)
            }
            val body = response.body ?: throw IOException("No body")
            val directory = File(context.cacheDir, PDF_DIRECTORY).apply { mkdirs() }
            val file = File.createTempFile("document", ".pdf", directory)
            file.outputStream().use { output -> body.byteStream().copyTo(output) }
            return file
        }
    }

    private fun showPdf(file: File) {
        val containerId = id
        if (containerId == 0 || !isAdded) {
            return
        }
        parentFragmentManager.beginTransaction()
            .replace(containerId, YLPDFFragment.newInstance(file.absolutePath, true))
            .addToBackStack(null)
            .commit()
    }

    private fun openExternally(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            LogInstrumentation.e(TAG, "[openExternally] e.message=" + e.message, e)
        }
    }

    private inner class CustomDetailWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            onWebProgressChanged(newProgress)
        }

        /** Pages get the location only when the user grants it to the app. */
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            viewLifecycleOwner.lifecycleScope.launch {
                val result = permissionManager.requestPermissions(
                    listOf(
                        PermissionManager.Permission.ACCESS_COARSE_LOCATION,
                        PermissionManager.Permission.ACCESS_FINE_LOCATION,
                    ),
                )
                callback.invoke(origin, result.grantedPermissions.isNotEmpty(), false)
            }
        }
    }

    /**
     * The client of the app's web views: keeps the web's own schemes ([isExceptionUrl]) in the web
     * view, hands the other links to [overrideUrlLoading], and fills forms with the values stored
     * for the page once it is loaded (when a [WebFormAutoCompleteRepository] is given).
     */
    open class BaseWebViewClient(
        private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository?,
    ) : WebViewClient() {

        /** The store of form values; only used when one was given. */
        val repository: WebFormAutoCompleteRepository
            get() = checkNotNull(webFormAutoCompleteRepository) { "No WebFormAutoCompleteRepository" }

        /** Leaves the web view's screen; what that means is up to the subclass. */
        open fun finish() {}

        /** URLs the web view loads itself, without routing: about:, javascript:, data: and blob:. */
        open fun isExceptionUrl(url: String): Boolean =
            EXCEPTION_URL_SCHEMES.any { url.startsWith(it, ignoreCase = true) }

        /** True when the link was handled here and the web view must not load it. */
        open fun overrideUrlLoading(context: Context, webView: WebView, uri: Uri): Boolean = false

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Frames inside the page load as the page wants.
            if (!request.isForMainFrame) {
                return false
            }
            if (isExceptionUrl(request.url.toString())) {
                return false
            }
            return overrideUrlLoading(view.context, view, request.url)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            if (url == null || webFormAutoCompleteRepository == null || !URLUtil.isNetworkUrl(url)) {
                return
            }
            val scope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: return
            // Asks the page for the names of its inputs, then fills those with stored values.
            view.evaluateJavascript(INPUT_NAMES_SCRIPT) { result ->
                val names = parseInputNames(result)
                if (names.isNotEmpty()) {
                    scope.launch {
                        AutoFillFieldsInjector(this@BaseWebViewClient, url, names, view).inject()
                    }
                }
            }
        }

        private fun parseInputNames(result: String?): ArrayList<String> {
            if (result.isNullOrEmpty() || result == "null") {
                return ArrayList()
            }
            return try {
                YLGsonUtil.gson().fromJson<ArrayList<String>>(result, object : TypeToken<ArrayList<String>>() {}.type)
                    ?: ArrayList()
            } catch (e: JsonParseException) {
                ArrayList()
            }
        }
    }

    /**
     * The client of the web view tab: opens PDF links in the viewer, routes the other links
     * ([UrlRedirectHandler]) and reports the page's loading to the screen showing the web view.
     * [feed] is the tab's settings.
     */
    open class MyWebViewClient(
        webFormAutoCompleteRepository: WebFormAutoCompleteRepository?,
        protected val feed: YLCustomDetailJSON.Feed,
    ) : BaseWebViewClient(webFormAutoCompleteRepository) {

        /** The screen showing [view], or null once the view left it. */
        protected fun fragmentOf(view: View): YLCustomDetailFragment? = try {
            FragmentManager.findFragment<Fragment>(view) as? YLCustomDetailFragment
        } catch (e: IllegalStateException) {
            null
        }

        override fun overrideUrlLoading(context: Context, webView: WebView, uri: Uri): Boolean =
            internalShouldOverrideUrlLoading(webView, uri)

        /**
         * Handles every main-frame link itself: PDFs go to the viewer, the rest to the router,
         * which opens the app's screens or loads the page here.
         */
        open fun internalShouldOverrideUrlLoading(view: WebView, uri: Uri?): Boolean {
            val fragment = fragmentOf(view) ?: return false
            val url = uri?.toString() ?: return false
            if (isPdfUrl(url, null)) {
                fragment.openPdf(url)
                return true
            }
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                UrlRedirectHandler(fragment, url, view, view.context).redirect()
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            fragmentOf(view)?.onWebPageStarted()
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            fragmentOf(view)?.onWebPageFinished(view, feed.title)
        }

        override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            fragmentOf(view)?.updateHistoryState(view)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            if (request.isForMainFrame) {
                fragmentOf(view)?.onMainFrameError(view, request.url.toString(), error.errorCode)
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            val fragment = fragmentOf(view)
            if (fragment == null) {
                handler.cancel()
            } else {
                fragment.onSslError(handler, error)
            }
        }
    }

    companion object {
        const val TAG = "YLCustomDetailFragment"

        /** Argument key: false turns pull-to-refresh off. */
        const val ARGS_SWIPE_REFRESH_ENABLED = "swipe_refresh_enabled"

        /** Names under which the pages find the app's bridges. */
        const val JS_INTERFACE_COMMON = "YappliSDK"
        const val JS_INTERFACE_FIREBASE_ANALYTICS = "AnalyticsWebInterface"
        const val JS_INTERFACE_AMAZON_PAY = "AmazonPay"

        /** Downloaded PDFs go to this folder of the cache, the one the viewer serves. */
        private const val PDF_DIRECTORY = "pdf"

        private const val PREFERENCES_NAME = "yl_custom_detail_http_header_field"

        private val EXCEPTION_URL_SCHEMES = listOf("about:", "javascript:", "data:", "blob:")

        /** Gives the names of the page's named inputs as a JSON array. */
        private const val INPUT_NAMES_SCRIPT =
            "(function(){return Array.prototype.map.call(document.querySelectorAll('input[name]'),function(e){return e.name;});})();"

        /** A screen opening [link] as its page or its settings. */
        @JvmStatic
        @JvmOverloads
        fun newInstance(link: YLLink, isSwipeRefreshEnabled: Boolean = true): YLCustomDetailFragment =
            YLCustomDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_LINK, YLGsonUtil.gson().toJson(link))
                    putBoolean(ARGS_SWIPE_REFRESH_ENABLED, isSwipeRefreshEnabled)
                }
            }

        /**
         * Stores the headers [json] (an object of header names and values) for the pages of
         * [host], replacing the ones stored before; JSON that is not such an object is ignored.
         */
        @JvmStatic
        fun setHttpHeaderFieldToPreferences(context: Context, host: String, json: String) {
            val fields = try {
                YLGsonUtil.gson().fromJson<Map<String, String>?>(json, SetHttpHeaderFieldToPreferencesType().type)
            } catch (e: JsonParseException) {
                LogInstrumentation.e(TAG, "[setHttpHeaderFieldToPreferences] e.message=" + e.message, e)
                return
            }
            val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            if (fields == null) {
                preferences.edit().remove(host).apply()
            } else {
                preferences.edit().putString(host, YLGsonUtil.gson().toJson(fields)).apply()
            }
        }

        /** The headers stored for the pages of [host]; none when nothing was stored. */
        @JvmStatic
        fun getHttpHeaderFieldFromPreferences(context: Context, host: String): Map<String, String> {
            val json = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(host, null) ?: return emptyMap()
            return YLGsonUtil.gson().fromJson<Map<String, String>?>(json, HttpHeaderFieldFromPreferencesType().type)
                ?: emptyMap()
        }

        /**
         * The headers of [fields] whose domain is [url]'s host or a parent domain of it.
         */
        @JvmStatic
        fun getOverridableHttpHeaders(
            context: Context,
            url: String,
            fields: List<YLCustomDetailJSON.HttpHeaderField>,
        ): Map<String, String> {
            val host = Uri.parse(url).host ?: return emptyMap()
            return fields
                .filter { it.domain.isNotEmpty() && (host.equals(it.domain, true) || host.endsWith("." + it.domain, true)) }
                .associate { it.field to it.value }
        }

        /** A PDF by its type, or by its path's extension when the type is not known. */
        internal fun isPdfUrl(url: String, mimeType: String?): Boolean =
            mimeType.equals("application/pdf", ignoreCase = true) ||
                Uri.parse(url).path?.endsWith(".pdf", ignoreCase = true) == true
    }
}
