/*
 * Updates the map fragment's shop list when a show or hide animation starts or ends. When showing,
 * the view model is marked visible as soon as the animation starts, and the list state is
 * refreshed at the end. When hiding, the sheet collapses and visibility is cleared only once the
 * animation has finished.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

class YLShopMapFragmentAnimatorListener(
    private val fragment: YLShopMapFragment,
    private val visible: Boolean,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        if (visible) {
            fragment.updateShopListState()
        } else {
            fragment.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            fragment.viewModel.setShopListVisibility(false)
        }
    }

    override fun onAnimationStart(animator: Animator) {
        super.onAnimationStart(animator)
        if (visible) fragment.viewModel.setShopListVisibility(true)
    }
}
