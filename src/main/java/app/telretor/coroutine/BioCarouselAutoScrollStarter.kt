/*
 * Ties carousel auto-scrolling to the RESUMED state: each time the lifecycle reaches RESUMED a new
 * scroller starts, and it is cancelled when the lifecycle drops below RESUMED.
 */
package app.telretor.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.core.presentation.view.customview.HorizontalRecyclerView
import li.yapp.sdk.features.telretor.data.YLBioCarouselCell

internal class BioCarouselAutoScrollStarter(
    private val lifecycle: Lifecycle,
    private val cell: YLBioCarouselCell,
    private val recyclerView: HorizontalRecyclerView,
) {
    suspend fun start() {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Passing this block's scope lets the scroller's loop end when the block is cancelled.
            BioCarouselAutoScroller(this, cell, recyclerView).autoScroll()
        }
    }
}
