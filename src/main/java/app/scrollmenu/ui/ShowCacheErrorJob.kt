/*
 * Sends each showCacheError value to ErrorAndTrackingCollector with kind 0, which casts it to
 * ErrorType and shows the reload snackbar.
 */
package app.scrollmenu.ui

import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal class ShowCacheErrorJob(
    private val fragment: YLScrollMenuFragment,
) {
    suspend operator fun invoke() {
        val flow = fragment.viewModel.showCacheError
        flow.collect(ErrorAndTrackingCollector(fragment, 0))
    }
}
