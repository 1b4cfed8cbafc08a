/*
 * Advances a horizontal carousel by one item width at a fixed interval until its scope is
 * cancelled or the layout cannot be read.
 */
package app.telretor.coroutine

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import li.yapp.sdk.core.presentation.view.customview.HorizontalRecyclerView
import li.yapp.sdk.features.telretor.data.YLBioCarouselCell

internal class BioCarouselAutoScroller(
    private val scope: CoroutineScope,
    private val cell: YLBioCarouselCell,
    private val recyclerView: HorizontalRecyclerView,
) {
    suspend fun autoScroll() {
        while (scope.isActive) {
            // The interval is in seconds, so 3 waits 3000 ms; delay also ends the loop on
            // cancellation.
            delay(cell.autoScrollTimeInterval * 1000L)
            // The loop stops if the layout manager is not linear or the first visible item has no
            // view.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: break
            val view = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()) ?: break
            // Scroll distance is scrollX plus the first visible item's width, so scrollX 0 and
            // width 300 scroll 300 px.
            recyclerView.smoothScrollBy(recyclerView.scrollX + view.width, 0)
        }
    }
}
