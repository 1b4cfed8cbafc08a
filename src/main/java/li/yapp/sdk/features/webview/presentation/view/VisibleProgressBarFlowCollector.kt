package li.yapp.sdk.features.webview.presentation.view

/**
 * visibleProgressBarFlowをcollectするクラス
 */
class VisibleProgressBarFlowCollector(private val fragment: TabWebViewFragment) {
    suspend fun collect() {
        // Returns without collecting when customDetailFragment is null, so visibility stays unchanged.
        val isVisible = fragment.customDetailFragment?.visibleProgressBarFlow ?: return
        isVisible.collect { visible ->
            fragment.uiHandler.updateVisibleProgressBar(visible)
        }
    }
}
