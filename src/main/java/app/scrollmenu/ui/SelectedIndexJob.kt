/*
 * Sends each selected item index from the view model to ErrorAndTrackingCollector with kind 1,
 * which records screen tracking for it.
 */
package app.scrollmenu.ui

import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal class SelectedIndexJob(
    private val fragment: YLScrollMenuFragment,
) {
    suspend operator fun invoke() {
        val flow = fragment.viewModel.selectedItemIndex
        flow.collect(ErrorAndTrackingCollector(fragment, 1))
    }
}
