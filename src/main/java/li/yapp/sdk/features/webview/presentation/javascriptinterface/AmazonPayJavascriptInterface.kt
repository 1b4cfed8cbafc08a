/*
 * Starts AmazonPayActivity for page JavaScript through the caller's ActivityResultLauncher, so the
 * result goes to whoever registered that launcher. Each call passes a "SecureUrl" extra and a
 * "Token" extra. login builds the URL from the API host, and payment forwards the page's URL with
 * no token.
 */
package li.yapp.sdk.features.webview.presentation.javascriptinterface

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

import androidx.activity.result.ActivityResultLauncher

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.util.UUID

import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.amazonpay.presentation.view.AmazonPayActivity

/**
 * AmazonPayに関するJavascriptInterface
 */
@Instrumented
class AmazonPayJavascriptInterface(
    private val activity: Activity,
    private val launcher: ActivityResultLauncher<Intent>,
    private val sku: String
) {

    @JavascriptInterface
    fun login(callbackUrl: String, demo: String?) {
        LogInstrumentation.d(TAG, "login")
        // One random UUID per call goes into both the URL's token parameter and the Token extra,
        // so the server request and the activity get the same value.
        val token = UUID.randomUUID().toString()
        val urlScheme = activity.getString(R.string.app_scheme)
        // A null demo is sent as "false", and demo and callbackUrl are percent-encoded with
        // Uri.encode.
        val secureUrl = "https://${YLAPIUtil.endpoint(activity).host}/api/v1/amazon_pay/login?demo=${Uri.encode(demo ?: "false")}&sku=$sku&url_scheme=$urlScheme&token=$token&callback_url=${Uri.encode(callbackUrl)}"
        val intent = Intent(activity, AmazonPayActivity::class.java).apply {
            putExtra("SecureUrl", secureUrl)
            putExtra("Token", token)
        }
        launcher.launch(intent)
    }

    @JavascriptInterface
    fun payment(url: String) {
        LogInstrumentation.d(TAG, "auth")
        // Tokenはnullを指定する
        val intent = Intent(activity, AmazonPayActivity::class.java).apply {
            putExtra("SecureUrl", url)
            // The String? cast selects the String overload of putExtra, so the extra is present
            // but holds null.
            putExtra("Token", null as String?)
        }
        launcher.launch(intent)
    }

    companion object {
        val TAG = AmazonPayJavascriptInterface::class.simpleName
    }
}
