/*
 * Moves a Compose PagerState one item forward or back with a timed tween, then animates it to rest
 * on a page. Each step scrolls by the remaining pixel distance. The follow-up settle animation is
 * kept in animationJob, which the next step cancels before it starts.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

data class PagerScroller(
    val pagerState: PagerState,
    val itemWidthPx: Float,
    val itemSpacingPx: Float,
    val durationMillis: Int
) {
    private var animationJob: Job? = null

    suspend fun animateScrollToNext() {
        animationJob?.cancel()
        // Fraction of an item left to reach the next page: with offset 0.25, 0.75 remains, so with
        // 400px items and 16px spacing the scroll is 0.75*400+16 = 316px.
        val rightItemLeft = 1f - pagerState.currentPageOffsetFraction
        pagerState.animateScrollBy(
            value = rightItemLeft * itemWidthPx + itemSpacingPx,
            animationSpec = tween(durationMillis = durationMillis)
        )
        // coroutineScope suspends until the launched settle animation ends, so this returns only
        // once the pager rests on currentPage.
        coroutineScope {
            animationJob = launch {
                pagerState.animateScrollToPage(pagerState.currentPage)
            }
        }
    }

    suspend fun animateScrollToPrev() {
        animationJob?.cancel()
        // Mirrors the forward case: offset -0.25 gives 0.75, scrolled as a negative distance.
        // Offset 0 scrolls back one full item plus spacing.
        val rightItemLeft = pagerState.currentPageOffsetFraction + 1f
        pagerState.animateScrollBy(
            value = -(rightItemLeft * itemWidthPx + itemSpacingPx),
            animationSpec = tween(durationMillis = durationMillis)
        )
        coroutineScope {
            animationJob = launch {
                pagerState.animateScrollToPage(pagerState.currentPage)
            }
        }
    }
}
