/*
 * Opens a URL from a detail fragment by first offering it to YLRouter. A successful route ends the
 * call, and an error shows its message in a snackbar. An unsupported URL is loaded in the web view
 * itself, with Yappli headers, with feed-defined override headers, or with no extra headers.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.content.Context
import android.webkit.WebView

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router.RedirectResult
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.util.YLUri

/**
 * Urlからリダイレクトするクラス
 *
 */
internal class UrlRedirectHandler(private val fragment: YLCustomDetailFragment, private val url: String, private val webView: WebView, private val context: Context) {
    suspend fun redirect() {
        // When the web view has no current URL, an empty string is passed instead.
        when (val result = YLRouter.redirectToUrl(fragment, url, webView.url ?: "", false)) {
            is RedirectResult.Success -> return
            RedirectResult.Unsupported -> {
                val ylUri = YLUri(context, url)

                if (ylUri.isHttpOrHttps()) {
                    if (ylUri.isYappli()) {
                        // Yappli関連のドメインの場合はカスタムヘッダーを追加して遷移する
                        webView.loadUrl(url, fragment.getExtraHeaders(context, url))
                        return
                    } else {
                        // With no feed, headers stay empty and the plain load below is used.
                        val headers = fragment.feed?.let { feed ->
                            YLCustomDetailFragment.getOverridableHttpHeaders(
                                context,
                                url,
                                feed.overridableHttpHeaderField
                            )
                        } ?: emptyMap()
                        if (headers.isNotEmpty()) {
                            // Yappli以外のオーバーライド可能ドメインの場合はカスタムヘッダーを追加して遷移する
                            webView.loadUrl(url, headers)
                            return
                        }
                    }
                }
                // Reached for URLs that are not HTTP or HTTPS, and for HTTP(S) URLs that are
                // neither Yappli nor have override headers.
                webView.loadUrl(url)
            }
            is RedirectResult.Error -> fragment.requireActivity().makeSnackbar(fragment.requireView(), result.errorMessage.get(context)).show()
        }
    }
}
