/*
 * Logs each web page console message under the PDF fragment's tag plus " webview", and returns
 * true so the message counts as handled here.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class PdfWebChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        LogInstrumentation.d(YLPDFFragment.TAG + " webview", consoleMessage.message())
        return true
    }
}
