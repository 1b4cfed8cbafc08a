/*
 * Switches the bottom sheet's expand transition on and off while touches pass through, and never
 * consumes an event. On a move, the transition is enabled unless the current page's group needs no
 * expanding and the sheet is not already expanded. On lift or cancel, it is disabled again if the
 * sheet is still at progress 0.
 */
package app.form2.support

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment
import li.yapp.sdk.features.form2.presentation.view.item.input.BottomSheetGroupItem

/**
 * Kind 0 gates the bottom sheet's expand transition. (Its other kind, which forwarded touches to a
 * vertical home layout's gesture detector, is left out: YLHomeVerticalFragment exists nowhere.)
 */
class BottomSheetTouchListener(
    val fragment: Fragment,
    val binding: Any?,
    val kind: Int
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            else -> {
                val fragment = fragment as Form2InputPagerFragment
                val binding = binding as FragmentForm2InputPagerBinding
                // An empty adapter gives false without calling getItem. A null needExpandable
                // value also counts as false. The item at the pager's current index must be a
                // BottomSheetGroupItem.
                val groupExpandable = fragment.groupAdapter.itemCount > 0 &&
                    ((fragment.groupAdapter.getItem(binding.bottomSheetPager.currentItem) as BottomSheetGroupItem)
                        .needExpandable.value as Boolean? ?: false)
                val bottomSheetExpanded = binding.bottomSheet.currentState == R.id.bottom_sheet_expanded
                val transition = binding.bottomSheet.getTransition(R.id.transition_bottom_sheet_expand)
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // Returning early leaves the transition's enabled state unchanged.
                        if (!groupExpandable && !bottomSheetExpanded) return false
                        transition.setEnabled(true)
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        // Only a sheet at exactly progress 0 has its transition disabled, so a
                        // sheet dragged partly or fully open keeps it enabled.
                        if (binding.bottomSheet.progress == 0f) {
                            transition.setEnabled(false)
                        }
                    }
                }
                // Returning false lets the touched view keep handling the event.
                return false
            }
        }
    }

}
