/*
 * Re-runs BackgroundDesignCoroutine each time the fragment reaches STARTED and cancels it when the
 * fragment stops, so background design updates reach the binding only while started.
 */
package pointcard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.databinding.FragmentPointCardBinding
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment

class StartedLifecycleCoroutine(
        private val fragment: YLPointCardFragment,
        private val binding: FragmentPointCardBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, BackgroundDesignCoroutine(fragment, binding))
    }
}
