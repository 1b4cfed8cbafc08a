/*
 * Adapts RecyclerView scroll callbacks to an AbsListView.OnScrollListener, so ListView-style
 * scroll handling can follow a RecyclerView laid out by FlexboxLayoutManager. Scroll states map
 * one to one, and any other state is sent as UNKNOWN_SCROLL_STATE. The AbsListView argument passed
 * on is always null. onScrolled keeps the last reported first position, visible span and item
 * count, and forwards only when one of them changes.
 */
package li.yapp.sdk.features.telretor.view

import android.widget.AbsListView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

import kotlin.math.abs

class FlexBoxLayoutToListViewScrollListener(private val scrollListener: AbsListView.OnScrollListener) : RecyclerView.OnScrollListener() {
    companion object {
        /**
         * Int.MIN_VALUE lies outside the three AbsListView scroll states, so a listener can tell
         * it apart from them.
         */
        const val UNKNOWN_SCROLL_STATE = Int.MIN_VALUE
    }

    // 前回取得値
    private var firstVisiblePosition = -1
    /**
     * Starting at -1 makes the first onScrolled always report: even with nothing visible, the span
     * is 0, which differs from -1.
     */
    private var visibleSpan = -1
    private var itemCount = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val state: Int = when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                AbsListView.OnScrollListener.SCROLL_STATE_FLING
            }
            else -> {
                UNKNOWN_SCROLL_STATE
            }
        }
        scrollListener.onScrollStateChanged(null, state)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast is unconditional, so a RecyclerView with any other layout manager throws
        // ClassCastException here.
        val lm = recyclerView.layoutManager as FlexboxLayoutManager
        val firstVisiblePosition = lm.findFirstVisibleItemPosition()
        // An item count, not a difference of positions: first 3 and last 7 give 5, not 4.
        val visibleSpan = if (firstVisiblePosition == RecyclerView.NO_POSITION) 0
            else abs(firstVisiblePosition - lm.findLastVisibleItemPosition()) + 1
        // A RecyclerView with no adapter reports zero items.
        val itemCount = recyclerView.adapter?.itemCount ?: 0

        // onScrolledが各成分のスクロール量で呼ばれる為、位置が変わったときだけ呼び出す
        if (firstVisiblePosition != this.firstVisiblePosition ||
            visibleSpan != this.visibleSpan ||
            itemCount != this.itemCount) {
            scrollListener.onScroll(null, firstVisiblePosition, visibleSpan, itemCount)
            this.firstVisiblePosition = firstVisiblePosition
            this.visibleSpan = visibleSpan
            this.itemCount = itemCount
        }
    }
}
