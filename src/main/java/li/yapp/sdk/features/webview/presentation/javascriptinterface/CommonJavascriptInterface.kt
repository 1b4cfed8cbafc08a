/*
 * Exposes native actions to page JavaScript: it stores header settings per host and an external
 * member ID, saves form credentials, passes contact data to SFMC, sets cookies and changes screen
 * brightness. JavascriptInterface methods are called off the main thread. For that reason the
 * window change is posted with runOnUiThread, and the credential save runs in the supplied
 * coroutine scope. overrideCredentials and setc act only when a resource flag turns off the host
 * check or when currentViewedUrl passes YLUri checks.
 */
package li.yapp.sdk.features.webview.presentation.javascriptinterface

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.presentation.extension.getActivity
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.features.webview.presentation.util.SMCUserAttributes
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.support.SFMC

/**
 * Webview側から呼び出される、共通のCookie設定や画面輝度の調整のJavascriptInterface
 */
@Instrumented
class CommonJavascriptInterface(
    private val context: Context,
    private val currentViewedUrl: String?,
    webView: WebView,
    private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository?,
    private val scope: CoroutineScope
) {
    @JavascriptInterface
    fun setHTTPHeaderField(host: String, json: String) {
        LogInstrumentation.d(TAG, "[setHTTPHeaderField] host=$host")
        YLCustomDetailFragment.setHttpHeaderFieldToPreferences(context, host, json)
    }

    @JavascriptInterface
    fun setMemberId(memberId: String) {
        YLDefaultManager.getInstance(context).externalMemberId = memberId
    }

    @JavascriptInterface
    fun overrideCredentials(overrideUrl: String, credentialJson: String) {
        // Without a repository the call is a no-op, so credentials are saved only when the caller
        // supplied one.
        if(webFormAutoCompleteRepository == null) return
        val context = this.context
        val safeIsYappli = context.resources.getBoolean(R.bool.ignore_host_check_on_javascript_interface)
        val ylUri = Uri.parse(currentViewedUrl)
            .let { YLUri.from(context, it) }
        // Saving proceeds in any of three cases: the resource flag is on, the viewed page passes
        // isYappli, or overrideUrl matches the viewed page on isSameOriginAndPathOnAccountType.
        if( safeIsYappli || ylUri.isYappli() || ylUri.isSameOriginAndPathOnAccountType(overrideUrl) ) {
            // The save runs in scope, so this method returns before it completes.
            scope.launch {
                webFormAutoCompleteRepository.saveFields(overrideUrl, credentialJson)
            }
        }
    }

    /**
     * SMCのコンタクトキーとユーザー属性を設定する
     */
    @JavascriptInterface
    fun sendSMC(json: String?){
        try {
            // A null parse result skips the let block. Malformed JSON raises JsonParseException,
            // which is only logged. Each field is applied only when non-empty, so a payload with
            // only attributes leaves the contact key untouched.
            GsonInstrumentation.fromJson(Gson(), json, SMCUserAttributes::class.java)
                ?.let { smc ->
                    if( !smc.subscriberKey.isNullOrEmpty() ) SFMC.setContactKey(smc.subscriberKey)
                    if( !smc.attributes.isNullOrEmpty() ) SFMC.setAttributes(smc.attributes)
                }
        } catch (e: JsonParseException) {
            LogInstrumentation.d(TAG, "[sendSMC] invalid json")
        }
    }

    @JavascriptInterface
    fun setc(
        url: String?, tokenString: String?) {
        val context = this.context
        val safeIsYappli = context.resources.getBoolean(R.bool.ignore_host_check_on_javascript_interface)
        // Unlike overrideCredentials, a null currentViewedUrl gives a null ylUri, and the check
        // fails instead of parsing.
        val ylUri = currentViewedUrl?.let { YLUri(context, it) }
        if( safeIsYappli || ylUri?.isYappli() == true ) {
            with(CookieManager.getInstance()) {
                setCookie(url, tokenString)
                flush()
            }
        }
    }

    @JavascriptInterface
    fun brightness(brightness: Int) {
        context.getActivity()?.let { activity ->
            activity.runOnUiThread {
                // 画面の輝度を変更する
                val params = activity.window.attributes
                // brightness is read as a percentage, so 80 becomes 0.8f. screenBrightness uses
                // the range 0 to 1, and negative values mean the system default.
                params.screenBrightness = brightness / 100f
                // Assigning the params back is what makes the window apply the change.
                activity.window.attributes = params
            }
        }
    }

    companion object {
        private const val TAG = "CommonJavascriptInterface"
    }
}
