/*
 * Provides the retry and back callbacks that the error view receives from UiStateCollector,
 * choosing the behaviour by the kind number given at construction.
 */
package favorite.flows

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment

// kind 0: hide the error view and reload, otherwise: navigate back
internal class FavoriteErrorAction(
    private val fragment: YLFavoriteFragment,
    private val kind: Int,
) : Function0<Unit> {
    /**
     * If the fragment is detached, activity is null and the back action does nothing.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // The error view is hidden before reloading, so the loading state can show while
                // the reload runs.
                fragment.hideErrorView()
                fragment.reloadData()
            }
            else -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
