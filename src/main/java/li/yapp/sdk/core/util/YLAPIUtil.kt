package li.yapp.sdk.core.util

import android.content.Context
import android.net.Uri

/**
 * The app's server: its address and how the app's links to it are told apart from other links.
 */
object YLAPIUtil {
    /**
     * The server the code names. RetrofitBuilder uses the same one; a replacement server set in
     * the system property "yl.api.base" takes its requests in the HTTP client.
     */
    const val ENDPOINT = "https://service.example"

    private const val API_BASE_PROPERTY = "yl.api.base"

    @JvmStatic
    fun endpoint(context: Context): Uri = Uri.parse(ENDPOINT)

    /**
     * True when [host] is the app's server: the one the code names or the replacement server set
     * in "yl.api.base".
     */
    @JvmStatic
    fun isApiHost(host: String?): Boolean {
        if (host.isNullOrEmpty()) return false
        val hosts = listOfNotNull(
            Uri.parse(ENDPOINT).host,
            System.getProperty(API_BASE_PROPERTY)?.let { Uri.parse(it.trim()).host }
        )
        return hosts.any { it.equals(host, ignoreCase = true) }
    }

    /**
     * True when [url] is shown in a web view: any link that is not one of the server's "/api/"
     * links, which the app shows natively.
     */
    @JvmStatic
    fun isWebViewLink(context: Context, url: String): Boolean = !YLUri(context, url).isApi()
}
