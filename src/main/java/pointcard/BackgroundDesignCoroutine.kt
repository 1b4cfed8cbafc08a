/*
 * Collects the view model's background design settings into a BackgroundDesignCollector bound to
 * the card layout, suspending until the flow ends or the coroutine is cancelled.
 */
package pointcard

import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.databinding.FragmentPointCardBinding
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment

class BackgroundDesignCoroutine(
        private val fragment: YLPointCardFragment,
        private val binding: FragmentPointCardBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.appBackgroundDesignSettings.collect(BackgroundDesignCollector(binding))
    }
}
