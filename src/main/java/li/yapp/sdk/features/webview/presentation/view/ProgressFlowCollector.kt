package li.yapp.sdk.features.webview.presentation.view

/**
 * progressFlowをcollectするクラス
 */
class ProgressFlowCollector(private val fragment: TabWebViewFragment) {
    suspend fun collect() {
        // Returns without collecting when detailFragment is null; nothing retries later.
        val progress = fragment.detailFragment?.progressFlow ?: return
        progress.collect { progressInt ->
            fragment.uiHandler.updateProgress(progressInt)
        }
    }
}
