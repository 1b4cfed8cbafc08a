package li.yapp.sdk.features.webview.presentation.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What [TabWebViewFragment] follows while started: its web view's history, progress and title,
 * and the app's design, each in its own coroutine of this scope.
 */
fun CoroutineScope.startedBlock(fragment: TabWebViewFragment) {
    launch(block = TabWebViewGoBackCollector(fragment))
    launch { GoForwardFlowCollector(fragment).collect() }
    launch { ProgressFlowCollector(fragment).collect() }
    launch { VisibleProgressBarFlowCollector(fragment).collect() }
    launch { ApplicationDesignSettingsCollector(fragment).collect() }
    launch {
        fragment.customDetailFragment?.observeNavigationTitle()?.collect { title ->
            fragment.uiHandler.updateTitle(title)
        }
    }
}
