/*
 * Scroll listener for the input page list that checks, on every change of scroll state, whether
 * items may have come into view. If so, it notifies the component item of every attached child. It
 * keeps its own last scroll offset and stores the first visible position and that child's top on
 * the fragment, so each call compares against the previous one.
 */
package li.yapp.sdk.features.form2.presentation.view

import androidx.core.view.forEach
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseComponentItem

internal class InputPageScrollListener(
    private val listView: RecyclerView,
    private val fragment: Form2InputPageFragment,
) : RecyclerView.OnScrollListener() {

    private var lastScrollY = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = listView.layoutManager as GridLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val firstView = listView.getChildAt(0)
        val firstViewTop = firstView.top
        // This is the content's position, which decreases as the content moves up.
        val currentScrollY = -listView.computeVerticalScrollOffset()
        /*
        Observe:
            - item became invisible from top when user scroll up.
            - item became visible from bottom when user scroll down.
         */
        val isScrollUp = currentScrollY < lastScrollY
        // True when the same first item has moved upward since the last state change.
        val isVisibleFromTop = firstViewTop < fragment.lastTop && firstVisibleItem == fragment.lastFirstVisiblePosition
        // A larger first visible index means items have entered from below.
        val isVisibleFromBottom = firstVisibleItem > fragment.lastFirstVisiblePosition
        if (isScrollUp || isVisibleFromTop || isVisibleFromBottom) {
            listView.forEach { view ->
                val componentPosition = listView.getChildAdapterPosition(view)
                // Children that are being removed or not yet bound have no adapter position and
                // are skipped.
                if (componentPosition == RecyclerView.NO_POSITION) return@forEach
                // The adapter position indexes fragment.componentItems, so that list must follow
                // adapter order, and each entry must be a BaseComponentItem or the cast throws.
                val item = fragment.componentItems[componentPosition] as BaseComponentItem<*>
                item.onVisibleWhenListScrollDown()
            }
        }
        // The stored values are updated on every state change, even when no item was notified.
        lastScrollY = currentScrollY
        fragment.lastFirstVisiblePosition = firstVisibleItem
        fragment.lastTop = firstViewTop
    }
}
