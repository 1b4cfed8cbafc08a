/*
 * Collects the empty-message color only while the fragment's view lifecycle is at least STARTED,
 * cancelling on stop and restarting on the next start.
 */
package favorite.flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment

internal suspend fun YLFavoriteFragment.CollectEmptyMessageColorWhenStarted() {
    // This is scoped to viewLifecycleOwner, so collection ends when the fragment's view is
    // destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CollectEmptyMessageColor()
    }
}
