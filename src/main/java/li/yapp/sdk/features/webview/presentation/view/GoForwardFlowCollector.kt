package li.yapp.sdk.features.webview.presentation.view

/**
 * goForwardFlowをcollectするクラス
 */
class GoForwardFlowCollector(private val fragment: TabWebViewFragment) {
    suspend fun collect() {
        // Returns at once, collecting nothing, while customDetailFragment is null.
        val goForward = fragment.customDetailFragment?.enableGoForwardFlow ?: return
        goForward.collect {
            fragment.menuHandler.updateForward()
        }
    }
}
