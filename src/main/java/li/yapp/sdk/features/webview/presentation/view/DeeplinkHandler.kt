/*
 * Loads a deep link URL in the fragment's web view only when the allow-deeplink use case approves
 * it; otherwise shows the disallow message in a snackbar.
 */
package li.yapp.sdk.features.webview.presentation.view

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.makeSnackbar

internal class DeeplinkHandler(private val fragment: YLCustomDetailFragment, private val url: String) {
    suspend fun handle() {
        if (fragment.allowDeeplinkUseCase.isDeeplinkAllowed(url)) {
            // Nothing is loaded when the web view is null.
            fragment.webView?.loadUrl(url)
        } else {
            fragment.requireActivity().makeSnackbar(
                fragment.requireView(),
                R.string.exception_disallow_deep_link
            ).show()
        }
    }
}
