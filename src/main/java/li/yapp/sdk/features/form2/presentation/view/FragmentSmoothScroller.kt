/*
 * Smooth scroller for the input page that brings the target item's top to the top of the list at
 * half the default speed. The callback is posted on the fragment's content view 100 ms after
 * scrolling stops.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

internal class FragmentSmoothScroller(
    private val fragment: Form2InputPageFragment,
    private val callback: () -> Unit,
    context: Context,
) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Doubling the time spent per pixel halves the scroll speed.
        return super.calculateSpeedPerPixel(displayMetrics) * 2
    }

    override fun onStop() {
        super.onStop()
        fragment.contentView?.postDelayed(callback, 100)
    }
}
