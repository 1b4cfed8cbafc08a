/*
 * Sets a form input list's top padding once, on the first pre-draw pass in which the RecyclerView
 * has children. Form2InputPageFragment calculates the padding, and a positive value also installs
 * a PaddingAdjuster on the adapter. If the value differs from the current padding, the listener
 * applies it, scrolls back to the first item and cancels the current frame, so layout runs again
 * with the new padding.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.form2.support.PaddingAdjuster
import app.form2.support.PaddingAwareAdapter
import kotlin.math.max

internal class AdjustComponentPositionListener(
    private val recyclerView: RecyclerView,
    private val fragment: Form2InputPageFragment,
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Stops the body from running again if the listener fires once more before its removal takes
     * effect.
     */
    private var initialized = false

    override fun onPreDraw(): Boolean {
        var drawn = true
        if (recyclerView.childCount > 0 && initialized.not()) {
            // recyclerView.childCountが0の場合に意味ないため一度のみ判定
            recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
            initialized = true

            val hasVisibleInputComponent = fragment.inputComponentItems.any { it.readonly.not() }
            val top = fragment.calculatePaddingTop(recyclerView, hasVisibleInputComponent)
            if (top > 0) {
                // The adapter must implement PaddingAwareAdapter, or this cast throws.
                val adapter = recyclerView.adapter as PaddingAwareAdapter
                adapter.paddingAdjuster = PaddingAdjuster(
                    fragment,
                    recyclerView,
                    hasVisibleInputComponent,
                )
            }

            // paddingTop を調整
            if (top != recyclerView.paddingTop) {
                // Returning false skips drawing this frame, which would otherwise show the list at
                // the old padding.
                drawn = false
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    max(top, 0),
                    recyclerView.paddingRight,
                    recyclerView.paddingBottom,
                )
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0,
                    0,
                )
            }
        }
        return drawn
    }
}
