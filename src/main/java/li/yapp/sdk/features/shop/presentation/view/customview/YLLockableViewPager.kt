/*
 * A ViewPager whose swiping can be switched off at runtime and whose page-change scroll can be
 * given a fixed, linearly paced duration from XML. The scrollable flag gates both touch handlers.
 * The attribute constructor reads scrollDuration and, when it is positive, puts a
 * FixedSpeedScroller into ViewPager's private scroller field by reflection.
 */
package li.yapp.sdk.features.shop.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.R

@Instrumented
class YLLockableViewPager : ViewPager {

    companion object {
        private const val LOG_TAG = "YLLockableViewPager"
    }

    /**
     * When false, both touch handlers return false without passing the event to ViewPager, so the
     * user cannot swipe; page changes made in code are not blocked here.
     */
    private var scrollable = true

    fun getScrollable(): Boolean {
        return scrollable
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val attributeArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.YLLockableViewPager,
            0,
            0
        )
        try {
            val scrollDuration =
                attributeArray.getInteger(R.styleable.YLLockableViewPager_scrollDuration, 0)
            // Zero, which is the default when the attribute is absent, and negative values keep
            // ViewPager's own scroller.
            if (scrollDuration > 0) {
                settingScroller(scrollDuration)
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading it throws.
            attributeArray.recycle()
        }
    }

    // Replaces ViewPager's internal scroller so that page scrolls use a fixed duration
    private fun settingScroller(scrollDuration: Int) {
        try {
            val mScroller =
                ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            mScroller[this] = FixedSpeedScroller(context, scrollDuration)
        } catch (e: Throwable) {
            LogInstrumentation.e(LOG_TAG, "[settingScroller][error] e.message=" + e.message, e)
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-297"))
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(event)
    }

    /**
     * Ignores the duration ViewPager requests and always uses mDuration with a linear
     * interpolator, so every page change takes the same time whatever the distance.
     */
    class FixedSpeedScroller internal constructor(
        context: Context,
        private val mDuration: Int
    ) : Scroller(context, LinearInterpolator()) {

        override fun startScroll(
            startX: Int,
            startY: Int,
            dx: Int,
            dy: Int,
            duration: Int
        ) {
            super.startScroll(startX, startY, dx, dy, mDuration)
        }

        override fun startScroll(
            startX: Int,
            startY: Int,
            dx: Int,
            dy: Int
        ) {
            super.startScroll(startX, startY, dx, dy, mDuration)
        }

    }


}
