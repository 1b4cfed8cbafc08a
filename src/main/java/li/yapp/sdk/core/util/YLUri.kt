package li.yapp.sdk.core.util

import android.content.Context
import android.net.Uri

/**
 * A URL of the app's pages, compared the way stored page settings are matched.
 */
class YLUri(private val context: Context, url: String) {
    private val uri: Uri = Uri.parse(url)

    /**
     * True when [url] has the same scheme, host, port and path as this URL; the query, the
     * fragment and a trailing slash of the path do not count.
     */
    fun isSameOriginAndPathOnAccountType(url: String): Boolean {
        val other = Uri.parse(url)
        return uri.scheme.equals(other.scheme, ignoreCase = true) &&
            uri.host.equals(other.host, ignoreCase = true) &&
            uri.port == other.port &&
            (uri.path ?: "").trimEnd('/') == (other.path ?: "").trimEnd('/')
    }

    /** True for a web link (http or https). */
    fun isHttpOrHttps(): Boolean =
        uri.scheme.equals("http", ignoreCase = true) || uri.scheme.equals("https", ignoreCase = true)

    /** True when this URL points at the app's server. */
    fun isYappli(): Boolean = YLAPIUtil.isApiHost(uri.host)

    /** True for the app's server's "/api/" links, which the app shows natively. */
    fun isApi(): Boolean = isYappli() && uri.path?.startsWith("/api/") == true

    companion object {
        @JvmStatic
        fun from(context: Context, url: String): YLUri = YLUri(context, url)

        @JvmStatic
        fun from(context: Context, uri: Uri): YLUri = YLUri(context, uri.toString())
    }
}
