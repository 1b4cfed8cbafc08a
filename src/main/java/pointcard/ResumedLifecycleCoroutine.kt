/*
 * Collects mode only while the fragment is resumed, because repeatOnLifecycle restarts
 * ModeCollectCoroutine on each resume and cancels it on pause.
 */
package pointcard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment

class ResumedLifecycleCoroutine(
        private val fragment: YLPointCardFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, ModeCollectCoroutine(fragment))
    }
}
