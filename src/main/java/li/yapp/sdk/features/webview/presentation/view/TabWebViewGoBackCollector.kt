/*
 * Collects the detail fragment's go-back flow into a collector tied to the tab fragment, returning
 * at once if either is null.
 */
package li.yapp.sdk.features.webview.presentation.view

import kotlinx.coroutines.CoroutineScope

class TabWebViewGoBackCollector(
    val fragment: TabWebViewFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val detailFragment = fragment.customDetailFragment ?: return
        val enableGoBackFlow = detailFragment.enableGoBackFlow ?: return
        enableGoBackFlow.collect(TabWebViewFlowCollector(fragment, 0))
    }
}
