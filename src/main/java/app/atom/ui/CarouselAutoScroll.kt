/*
 * Waits for the carousel's configured auto-scroll delay, then moves the pager forward one page if
 * auto-scrolling is still on.
 */
package app.atom.ui

import k0.X_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller

suspend fun carouselAutoScroll(
    coroutineScope: CoroutineScope,
    carouselBlockViewBlueprint: CarouselBlockViewBlueprint,
    autoScrollState: X_2,
    pagerScrollerState: X_2,
) {
    // The delay is set in seconds, so 2.5 becomes 2500 ms.
    delay((carouselBlockViewBlueprint.animationSettings.autoScrollDelay * 1000).toLong())
    // Both checks run after the wait because the scope or the flag may change while it sleeps.
    if (coroutineScope.isActive && autoScrollState.getValue() as Boolean) {
        (pagerScrollerState.getValue() as? PagerScroller)?.animateScrollToNext()
    }
}
