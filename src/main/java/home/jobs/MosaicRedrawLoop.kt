/*
 * Redraws the mosaic image about every 16 ms, plus redraw time, until the calling coroutine is
 * cancelled at the delay.
 */
package home.jobs

import kotlinx.coroutines.delay
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment

suspend fun mosaicRedrawLoop(fragment: YLHomeMosaicFragment) {
    while (true) {
        fragment.redrawImage()
        delay(16L)
    }
}
