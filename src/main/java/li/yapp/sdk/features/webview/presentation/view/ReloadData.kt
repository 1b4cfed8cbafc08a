/*
 * Reloads a custom detail page from its settings JSON. On success it stores the feed and first
 * link, configures the web view, and lets the router either handle the link elsewhere or have this
 * fragment load it. On failure it shows an error view unless handleFakeCustom deals with the page.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.fragment.app.FragmentActivity
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.NoNavigationBarActivity
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.webview.presentation.customview.YLSwipeRefreshWebView

/**
 * Must run in a coroutine because the settings fetch suspends. It reads and writes the fragment's
 * feed, tabbarLink, isAutoReloading and canGoBack state.
 */
suspend fun YLCustomDetailFragment.reloadData(
    fragmentActivity: FragmentActivity,
    swipeRefreshWebView: YLSwipeRefreshWebView
) {
    val fetchSettingsJSONResult = viewModel.fetchSettingsJSON()
    fetchSettingsJSONResult.onSuccess {

        feed = it.feed
        // Needs at least one link, because an empty list throws here. The first link is the URL
        // this fragment opens.
        tabbarLink = it.feed.link[0]

        setWebViewClient(webFormAutoCompleteRepository)

        if (isWebView) {
            swipeLayout?.isEnabled = isSwipeRefreshEnabled
        }

        when (
            val redirectResult =
                YLRouter.redirectToUrl(this, tabbarLink.href, isExternal = false)) {
            is Router.RedirectResult.Success -> {
                val activity = activity
                // The router handled the link outside this web view, so a host of either
                // full-screen type is closed rather than left empty.
                if (activity is FullScreenFragmentActivity || activity is NoNavigationBarActivity) {
                    activity?.finish()
                }
            }
            is Router.RedirectResult.Unsupported -> {
                // Only the Unsupported result loads the page in this web view, so auto-reload is
                // read only on this path.
                loadUrl(
                    fragmentActivity,
                    swipeRefreshWebView,
                    tabbarLink.href,
                    getExtraHeaders(fragmentActivity, tabbarLink.href)
                )
                isAutoReloading =
                    feed?.getParsedCategory(fragmentActivity)?.isAutoReloading ?: false
            }
            is Router.RedirectResult.Error -> context?.let { context ->
                requireActivity().makeSnackbar(requireView(), redirectResult.errorMessage.get(context)).show()
            }
        }


        // Runs after every redirect result, including Error, and is false when the feed or its
        // category is missing.
        canGoBack = feed?.getParsedCategory(fragmentActivity)?.canGoBack ?: false
    }
    // tabbarLink is not updated on failure, so this uses the value set by an earlier successful
    // load.
    fetchSettingsJSONResult.exceptionOrNull()?.let { e ->
        if (!handleFakeCustom(fragmentActivity, swipeRefreshWebView, tabbarLink.href)) {
            LogInstrumentation.e(YLCustomDetailFragment.TAG, "[reloadData] e.getMessage()=" + e.message, e)
            hideLoading()
            view?.run {
                val errorType = ErrorType.fromNetWorkError(e)
                // The error actions reload the web view or go back, and do nothing if there is no
                // web view.
                showErrorView(
                    errorType,
                    ErrorActionType.fromErrorType(errorType, { webView?.reload() }, { webView?.goBack() })
                )
            }
        }
    }
}
