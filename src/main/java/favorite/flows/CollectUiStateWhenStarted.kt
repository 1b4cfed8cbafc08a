/*
 * Collects UI state only while the fragment is at least STARTED, so rendering stops while the
 * fragment is stopped.
 */
package favorite.flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment

internal suspend fun YLFavoriteFragment.CollectUiStateWhenStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        CollectUiState()
    }
}
