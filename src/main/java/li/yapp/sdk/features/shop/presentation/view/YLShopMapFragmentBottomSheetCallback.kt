/*
 * Keeps the map fragment's display in step with its bottom sheet's slide position and state.
 * onSlide forwards each offset to the view model and switches between the collapsed look and a
 * hidden-to-collapsed look. onStateChanged refreshes the list, tracks expansion and clears map
 * details on hide. currentState remembers the last settled state, so setExpanded(false) is called
 * only when the sheet leaves the expanded state.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class YLShopMapFragmentBottomSheetCallback(
    private val fragment: YLShopMapFragment,
) : BottomSheetBehavior.BottomSheetCallback()  {

    /**
     * Starts as hidden and changes only on collapsed, expanded and hidden; dragging and settling
     * leave it as it was.
     */
    var currentState: Int = BottomSheetBehavior.STATE_HIDDEN
    override fun onSlide(view: View, ratio: Float) {
        LogInstrumentation.d(YLShopMapFragment.TAG, "[onSlide] p1=$ratio")
        fragment.viewModel.postBottomSheetRatio(ratio)

        // Material slide offsets run from -1 (hidden) through 0 (collapsed) to 1 (expanded).
        // Exactly 0 shows the collapsed look, positive values change nothing here, and negative
        // values such as -0.5 scale the hidden look.
        when {
            ratio == 0f -> fragment.changeCollapseDisplay()
            ratio > 0f -> { }
            else -> fragment.changeHiddenDisplayToRatio(ratio)
        }

        // At -1 the sheet is fully hidden, so after the hidden look is applied at that ratio the
        // fragment also gets setSheetHidden(visible = true).
        if (ratio == -1f) {
            fragment.setSheetHidden(visible = true)
        }
    }

    override fun onStateChanged(view: View, state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_DRAGGING -> LogInstrumentation.d(YLShopMapFragment.TAG, "[STATE_DRAGGING]")
            BottomSheetBehavior.STATE_COLLAPSED -> {
                LogInstrumentation.d(YLShopMapFragment.TAG, "[STATE_COLLAPSED]")
                fragment.changeCollapseDisplay()
                fragment.updateShopListState()
                if (currentState == BottomSheetBehavior.STATE_EXPANDED) {
                    fragment.setExpanded(false)
                }
                currentState = state
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                LogInstrumentation.d(YLShopMapFragment.TAG, "[STATE_EXPANDED]")
                currentState = state
                fragment.setExpanded(expand = true)
            }
            BottomSheetBehavior.STATE_SETTLING -> LogInstrumentation.d(YLShopMapFragment.TAG, "[STATE_SETTLING]")
            BottomSheetBehavior.STATE_HIDDEN -> {
                LogInstrumentation.d(YLShopMapFragment.TAG, "[STATE_HIDDEN]")
                fragment.changeHiddenDisplayToRatio(-1f)
                // Detail views, the detail container and the map state are cleared only for the
                // Map transition type.
                if (fragment.transitionType == YLShopFragment.MapTransitionType.Map) {
                    fragment.binding.detailCard.removeAllViews()
                    fragment.detailContainer?.removeAllViews()
                    fragment.detailContainer = null
                    fragment.clearMapState()
                }
                if (currentState == BottomSheetBehavior.STATE_EXPANDED) {
                    fragment.setExpanded(false)
                }
                currentState = state
            }
        }

        // Runs for every state, including dragging and settling, so the toggle button is disabled
        // only while the sheet is hidden.
        fragment.toggleButton.isEnabled = state != BottomSheetBehavior.STATE_HIDDEN
    }
}
