/*
 * Restarts collection of reload errors each time the fragment's lifecycle reaches STARTED, and
 * cancels it on stop.
 */
package favorite.flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment

internal suspend fun YLFavoriteFragment.CollectReloadSnackBarErrorWhenStarted() {
    // This is bound to the fragment's own lifecycle, not to viewLifecycleOwner.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        CollectReloadSnackBarError()
    }
}
