package li.yapp.sdk.features.ebook.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import kotlin.math.roundToInt

/**
 * A horizontal scroll view that can move page by page: once [enablePaging] is given a page width,
 * a drag ends on the nearest page and a fling moves one page on. The content is expected to be
 * padded so that scrolling by one page width brings the next page to the middle.
 */
class BookDetailPagingScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var pageWidth = 0f
    private var currentPage = 0
    private var flung = false

    /** Called with the 0-based page that has come to the middle. */
    var onPageChangeListener: ((Int) -> Unit)? = null

    /**
     * Pages of [pageWidth] pixels from now on, starting at the first; 0 or less scrolls freely.
     */
    fun enablePaging(pageWidth: Float) {
        this.pageWidth = pageWidth
        currentPage = 0
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        flung = false
        val handled = super.onTouchEvent(ev)
        val released = ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL
        // A release without a fling settles on the page nearest to where the drag stopped.
        if (pageWidth > 0f && released && !flung) {
            scrollToPage(nearestPage())
        }
        return handled
    }

    override fun fling(velocityX: Int) {
        if (pageWidth <= 0f) {
            super.fling(velocityX)
            return
        }
        flung = true
        // A positive velocity moves the content towards its end, to the next page.
        scrollToPage(if (velocityX > 0) currentPage + 1 else currentPage - 1)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (pageWidth <= 0f) return
        val page = nearestPage()
        if (page != currentPage) {
            currentPage = page
            onPageChangeListener?.invoke(page)
        }
    }

    private fun nearestPage(): Int = (scrollX / pageWidth).roundToInt()

    private fun scrollToPage(page: Int) {
        val contentWidth = getChildAt(0)?.width ?: 0
        val lastPage = ((contentWidth - width).coerceAtLeast(0) / pageWidth).roundToInt()
        smoothScrollTo((page.coerceIn(0, lastPage) * pageWidth).roundToInt(), 0)
    }
}
