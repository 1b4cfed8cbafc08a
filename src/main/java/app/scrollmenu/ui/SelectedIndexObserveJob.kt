/*
 * Collects the view model's selected item index flow with a J_2 collector built from v_2, the view
 * and the fragment, suspending while the flow is active.
 */
package app.scrollmenu.ui

import Nb.J_2
import Nb.v_2
import android.view.View
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

class SelectedIndexObserveJob(
    private val fragment: YLScrollMenuFragment,
    private val view: View,
) {
    suspend operator fun invoke() {
        val vm = fragment.viewModel
        val flow = vm.selectedItemIndex
        flow.collect(J_2(v_2(5, view, fragment), 0))
    }
}
