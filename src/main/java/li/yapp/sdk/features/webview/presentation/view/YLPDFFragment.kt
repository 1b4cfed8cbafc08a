/*
 * Shows a cached PDF file in a web view by loading a bundled viewer page from the asset loader's
 * local host and passing it the file's local URL. The asset loader built in onCreateView serves
 * both the bundled assets and the cache's pdf folder, and the web view client sends every request
 * through it. onViewCreated then calls loadPdfFile, which needs the binding set in onCreateView.
 * onDestroy clears the binding and can delete the file. The path and the delete flag come from the
 * arguments that newInstance writes.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.webkit.WebViewAssetLoader
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.databinding.FragmentPdfBinding
import java.io.File
import java.io.UnsupportedEncodingException

@Instrumented
@AndroidEntryPoint
class YLPDFFragment : Hilt_YLPDFFragment() {

    /**
     * Read once, on first use, from the "path" argument written by newInstance.
     */
    private val filePath: String by lazy {
        arguments?.getString("path") ?: ""
    }

    private val deleteOnDestroy: Boolean by lazy {
        arguments?.getBoolean("deleteOnDestroy", false) ?: false
    }

    private var binding: FragmentPdfBinding? = null

    fun loadPdfFile() {
        val cacheDir = requireContext().cacheDir
        val absolutePath = cacheDir.absolutePath
        // Only files inside the cache directory can be served to the viewer
        if (!filePath.startsWith(absolutePath, false)) {
            showReloadDataErrorSnackbar()
            return
        }
        try {
            val absolutePath2 = cacheDir.absolutePath
            val strRemovePrefix = filePath.removePrefix(absolutePath2)
            val string = Uri.Builder().scheme("https").authority("appassets.androidplatform.net").path("/assets/simpleviewer.html").appendQueryParameter("file", "https://appassets.androidplatform.net/cache" + strRemovePrefix).build().toString()
            // The binding is non-null only between onCreateView and onDestroy, so this call must
            // run inside that window.
            binding!!.webView.loadUrl(string)
        } catch (e: UnsupportedEncodingException) {
            LogInstrumentation.e(TAG, "[loadPdfFile] e.message=" + e.message, e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPdfBinding.inflate(inflater, container, false)
        val webView = binding!!.webView
        val context = requireContext()
        val cacheDir = context.cacheDir
        val file = File(cacheDir, "pdf")
        // Serves bundled assets and the cached PDF directory from the local asset host
        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(requireContext()))
            .addPathHandler("/cache/pdf/", WebViewAssetLoader.InternalStoragePathHandler(context, file))
            .build()
        webView.webViewClient = PdfWebViewClient(assetLoader, this)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        // Built-in zoom stays on for pinch gestures, while the on-screen zoom buttons are hidden.
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        webView.webChromeClient = PdfWebChromeClient()
        webView.setOnLongClickListener(PdfLongClickListener())
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        // Deletes the file only when asked to and a path was given; a file that no longer exists
        // is skipped.
        if (deleteOnDestroy && filePath.length > 0) {
            val file = File(filePath).takeIf { it.exists() }
            file?.delete()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPdfFile()
    }

    companion object {
        const val TAG = "YLPDFFragment"

        /**
         * The argument keys must match the ones the lazy properties read.
         */
        fun newInstance(path: String, deleteOnDestroy: Boolean): YLPDFFragment {
            val fragment = YLPDFFragment()
            val bundle = Bundle()
            bundle.putString("path", path)
            bundle.putBoolean("deleteOnDestroy", deleteOnDestroy)
            fragment.arguments = bundle
            return fragment
        }
    }
}
