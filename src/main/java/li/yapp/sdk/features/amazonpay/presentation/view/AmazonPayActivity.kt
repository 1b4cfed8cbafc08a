package li.yapp.sdk.features.amazonpay.presentation.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ActivityAmazonPayBinding

/**
 * Runs an Amazon Pay page (sign-in or payment) given as the extra "SecureUrl" in a web view of its
 * own. The page hands back to the app by opening a link of the app's scheme: that link's
 * "callback_url" query parameter is returned as the extra "CallbackUrl" with RESULT_OK. When the
 * extra "Token" is set (sign-in), the link's "token" query parameter must equal it. Any other end
 * (back, a missing callback, a wrong token) returns RESULT_CANCELED.
 *
 * The form of the returning link (the app's scheme with "token" and "callback_url" parameters) is
 * this app's own choice: the sign-in request passes url_scheme, token and callback_url to the
 * server for it.
 */
class AmazonPayActivity : AppCompatActivity() {

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAmazonPayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val secureUrl = intent.getStringExtra(EXTRA_SECURE_URL)
        if (secureUrl.isNullOrEmpty()) {
            finishWith(null)
            return
        }
        val token = intent.getStringExtra(EXTRA_TOKEN)
        val appScheme = getString(R.string.app_scheme)

        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val uri = request.url
                    if (!uri.scheme.equals(appScheme, ignoreCase = true)) return false
                    finishWith(callbackUrlOf(uri, token))
                    return true
                }
            }
        }
        binding.root.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        if (savedInstanceState == null) {
            webView?.loadUrl(secureUrl)
        } else {
            webView?.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    /** The callback URL of the returning link [uri], or null when it is missing or [token] differs. */
    private fun callbackUrlOf(uri: Uri, token: String?): String? {
        if (token != null && uri.getQueryParameter(QUERY_TOKEN) != token) return null
        return uri.getQueryParameter(QUERY_CALLBACK_URL)?.takeIf { it.isNotEmpty() }
    }

    /** Ends with RESULT_OK and [callbackUrl], or RESULT_CANCELED when it is null. */
    private fun finishWith(callbackUrl: String?) {
        if (callbackUrl == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_CALLBACK_URL, callbackUrl))
        }
        finish()
    }

    companion object {
        const val EXTRA_SECURE_URL = "SecureUrl"
        const val EXTRA_TOKEN = "Token"
        const val EXTRA_CALLBACK_URL = "CallbackUrl"
        private const val QUERY_TOKEN = "token"
        private const val QUERY_CALLBACK_URL = "callback_url"
    }
}
