package li.yapp.sdk.features.webview.presentation.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the web view's history state to [TabWebViewFragment]'s bar: kind 0 takes whether the page
 * can go back, any other kind re-reads whether it can go forward.
 */
class TabWebViewFlowCollector(
    private val fragment: TabWebViewFragment,
    private val kind: Int,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        when (kind) {
            0 -> fragment.menuHandler.updateBack(value)
            else -> fragment.menuHandler.updateForward()
        }
    }
}
