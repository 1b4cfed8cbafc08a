/*
 * A web view fragment for a login page that closes itself once a member ID is stored. While its
 * view exists, it listens to YLDefaultManager value updates, and an ExternalMemberId update
 * finishes the activity with RESULT_OK. Its web view client consumes navigation to any URL whose
 * path contains pointcard2 and passes other URLs to the parent client. The listener is added in
 * onViewCreated and removed in onDestroyView, so these two calls must stay paired.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment

internal class YLPointCardLoginFragment : YLCustomDetailFragment() {

    /**
     * The listener is kept in a field so that the same instance can be removed in onDestroyView.
     */
    private val onMemberIdListener = object : YLDefaultManager.ValueUpdateListener {
        override fun onValueUpdate(item: YLDefaultManager.Item, value: String?) {
            if (item == YLDefaultManager.Item.ExternalMemberId) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        YLDefaultManager.getInstance(requireContext()).valueUpdateListeners.remove(onMemberIdListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        YLDefaultManager.getInstance(requireContext()).run {
            valueUpdateListeners.add(onMemberIdListener)
        }
    }

    /**
     * ウェブビューの設定
     */
    override fun setWebViewClient(webFormAutoCompleteRepository: WebFormAutoCompleteRepository?) {
        // Without a feed, no client is installed here.
        feed?.let {
            webView?.webViewClient = MyWebViewClient(this, webFormAutoCompleteRepository, it)
        }
    }

    internal class MyWebViewClient(
        fragment: YLPointCardLoginFragment,
        webFormAutoCompleteRepository: WebFormAutoCompleteRepository?,
        feed: YLCustomDetailJSON.Feed,
    ) : YLCustomDetailFragment.MyWebViewClient(webFormAutoCompleteRepository, feed) {

        override fun internalShouldOverrideUrlLoading(view: WebView, uri: Uri?): Boolean {
            // Returning true consumes the load, so the web view stays on its current page.
            if (uri?.path?.contains("pointcard2") == true) {
                // 何もしない
                return true
            }
            return super.internalShouldOverrideUrlLoading(view, uri)
        }
    }
}
