/*
 * Ties cell collection to the fragment's view lifecycle so that it runs only while the view is
 * started.
 */
package coupon.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment

// ビューのライフサイクルが STARTED の間だけセルを収集する
public suspend fun launchCellsCollection(fragment: YLCouponFragment) {
    // The block is cancelled on stop and run again from scratch on each restart.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCells(fragment)
    }
}
