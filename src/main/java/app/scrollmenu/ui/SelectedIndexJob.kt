package app.scrollmenu.ui

import Nb.J_2
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal class SelectedIndexJob(
    private val fragment: YLScrollMenuFragment,
) {
    suspend operator fun invoke() {
        val flow = fragment.viewModel.selectedItemIndex
        // Sends screen tracking for each selected index that is emitted.
        flow.collect(J_2(ErrorAndTrackingCollector(fragment, 1), 0))
    }
}
