/*
 * Auto-advances a ViewPager2 carousel. A ticker channel wakes the loop on a fixed schedule, and
 * each tick runs a two-second fake drag of one pager width, so the page moves as if swiped. The
 * loop runs until the calling coroutine is cancelled.
 */
package pointcard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ticker

class BackgroundSlideCoroutine(
        private val viewPager: ViewPager2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // First slide after 5 s, then one every 7 s
        val tickerChannel = ticker(7000L, 5000L)
        try {
            for (tick in tickerChannel) {
                updateCarousel()
            }
        } finally {
            // Cancelling the ticker when the loop exits stops its producer coroutine from
            // outliving the carousel.
            tickerChannel.cancel()
        }
    }

    // Fake-drags the pager by one page width over 2 s
    private fun updateCarousel() {
        ValueAnimator.ofFloat(viewPager.width.toFloat(), 0f).apply {
            var offsetX = viewPager.width
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    offsetX = viewPager.width
                    viewPager.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    viewPager.endFakeDrag()
                }
            })
            addUpdateListener { animation ->
                val animatedValue = (animation.animatedValue as Float).toInt()
                // Drags by the change since the last frame. Values fall from width to 0, so every
                // delta is negative and they sum to minus one pager width; for example, going from
                // 1080 to 1000 drags by -80.
                viewPager.fakeDragBy((animatedValue - offsetX).toFloat())
                offsetX = animatedValue
            }
            duration = 2000
            start()
        }
    }
}
