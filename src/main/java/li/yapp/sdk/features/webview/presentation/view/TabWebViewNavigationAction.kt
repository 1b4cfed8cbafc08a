/*
 * Runs one navigation command on the tab fragment, chosen by kind: 0 goes back, 1 goes forward, 2
 * closes, and any other value reloads. Commands that need the detail fragment do nothing when it
 * is null.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class TabWebViewNavigationAction(
    val fragment: TabWebViewFragment,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.customDetailFragment?.goBackWebView()
            1 -> fragment.customDetailFragment?.goForwardWebView()
            2 -> {
                val requestKey = fragment.arguments?.getString("request_key")
                // With no arguments the activity finishes; with arguments but no such key,
                // getBoolean yields false and the activity stays.
                val finishActivity = fragment.arguments?.getBoolean("finish_activity_on_dismiss") ?: true
                // Tells the caller that the tab web view was closed
                if (requestKey != null) {
                    fragment.setFragmentResult(requestKey, bundleOf("tabwebview_bundle_key" to "close"))
                }
                if (finishActivity) {
                    fragment.requireActivity().finish()
                }
            }
            else -> fragment.customDetailFragment?.reloadWebView()
        }
    }
}
