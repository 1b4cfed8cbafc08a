package li.yapp.sdk.features.webview.presentation.view

/**
 * Keeps the back and forward buttons of [TabWebViewFragment]'s bar in step with its web view.
 */
class TabWebViewMenuHandler(private val fragment: TabWebViewFragment) {

    fun updateBack(enabled: Boolean) {
        fragment.viewModel.updateCanGoBack(enabled)
    }

    /** Reads whether the web view can go forward now; false while there is none. */
    fun updateForward() {
        fragment.viewModel.updateCanGoForward(fragment.customDetailFragment?.webView?.canGoForward() == true)
    }
}
