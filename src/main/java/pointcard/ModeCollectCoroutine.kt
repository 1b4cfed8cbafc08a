/*
 * Collects the view model's mode flow into a ModeCollector for the fragment until cancelled.
 */
package pointcard

import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment

class ModeCollectCoroutine(
        private val fragment: YLPointCardFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.mode.collect(ModeCollector(fragment))
    }
}
