package li.yapp.sdk.start

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.net.URI
import li.yapp.sdk.di.network.ApiBaseUrlInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.robolectric.Shadows.shadowOf

/**
 * What the driver sees of the pages in web views, as Robolectric's web view loads and runs
 * nothing: the page a web view was last given is fetched from the replacement server, its texts
 * are read, and a tap on a link does what the web view would do: a link whose onclick calls a
 * bridge (`NAME.method('a', 'b')`) calls the object the app added under NAME; a link's href goes
 * to the web view's client, and is loaded (with the client's page callbacks) when the client
 * leaves it to the web view.
 */
internal class WebPages {
    private val pages = mutableMapOf<String, String?>()

    /** The texts of [view]'s page, in order. */
    fun texts(view: WebView): List<String> {
        val html = page(view) ?: return emptyList()
        return html.replace(HIDDEN, "").split(TAG).map(::decode).filter { it.isNotBlank() }
    }

    /** Taps the link showing [text] on [view]'s page; false when there is none. */
    fun tap(view: WebView, text: String): Boolean {
        val html = page(view) ?: return false
        val link = LINK.findAll(html).firstOrNull { decode(it.groupValues[2].replace(TAG, "")) == text } ?: return false
        val attributes = link.groupValues[1]
        ONCLICK.find(attributes)?.let { call ->
            val (name, method, arguments) = call.destructured
            val bridge = shadowOf(view).getJavascriptInterface(name) ?: return false
            val values = ARGUMENT.findAll(arguments).map { it.groupValues[1] }.toList()
            bridge.javaClass.methods.first { it.name == method && it.parameterCount == values.size }
                .invoke(bridge, *values.toTypedArray())
            return true
        }
        val href = HREF.find(attributes)?.groupValues?.get(1) ?: return false
        val url = URI(shadowOf(view).lastLoadedUrl).resolve(decode(href)).toString()
        if (shadowOf(view).webViewClient?.shouldOverrideUrlLoading(view, request(url)) != true) {
            view.loadUrl(url)
            shadowOf(view).performSuccessfulPageLoadClientCallbacks()
        }
        return true
    }

    /**
     * The page [view] was last given: the one its client answers with, else the one of the
     * replacement server; null for other pages.
     */
    private fun page(view: WebView): String? {
        val url = shadowOf(view).lastLoadedUrl ?: return null
        return pages.getOrPut(url) {
            shadowOf(view).webViewClient?.shouldInterceptRequest(view, request(url))?.let { response ->
                return@getOrPut response.data?.bufferedReader()?.use { it.readText() }
            }
            val server = ApiBaseUrlInterceptor.fromSystemProperty()
            val page = url.toHttpUrlOrNull()
            if (server == null || page == null) return@getOrPut null
            runCatching { server.rewrite(page).toUrl().readText() }.getOrNull()
        }
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun decode(text: String) = text.trim()
        .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&")

    private companion object {
        val HIDDEN = Regex("(?is)<(head|script|style)\\b.*?</\\1>")
        val TAG = Regex("<[^>]*>")
        val LINK = Regex("(?is)<a\\b([^>]*)>(.*?)</a>")
        val HREF = Regex("(?i)\\bhref\\s*=\\s*\"([^\"]*)\"")
        val ONCLICK = Regex("(?i)\\bonclick\\s*=\\s*\"\\s*(?:window\\.)?(\\w+)\\.(\\w+)\\(([^)]*)\\)")
        val ARGUMENT = Regex("'([^']*)'")
    }
}
