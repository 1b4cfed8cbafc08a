package li.yapp.sdk.features.webview.presentation.view

/**
 * progressFlowをcollectするクラス
 */
class ProgressFlowCollector(private val fragment: TabWebViewFragment) {
    suspend fun collect() {
        // Returns without collecting when customDetailFragment is null; nothing retries later.
        val progress = fragment.customDetailFragment?.progressFlow ?: return
        progress.collect { progressInt ->
            fragment.uiHandler.updateProgress(progressInt)
        }
    }
}
