package app.atom.ui

import k0.a0_2
import k0.b0_2
import kotlinx.coroutines.delay
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller

suspend fun snapPager(pagerScroller: PagerScroller) {
    // Waits the scroller's full duration first, so the offset check runs after the scroll
    // animation time.
    delay(pagerScroller.durationMillis)
    val atomPagerState = pagerScroller.pagerState
    // Once the animation time has passed, re-align the pager if it still has a fractional offset.
    if (Math.abs((atomPagerState.V.d as a0_2).d()) > 0.0f) {
        atomPagerState.i((atomPagerState.V.c as b0_2).d(), 0.0f)
    }
}
