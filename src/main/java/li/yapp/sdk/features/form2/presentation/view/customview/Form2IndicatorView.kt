/*
 * Draws a row of round dots over a thin line, with a translucent ring behind the current dot, to
 * show progress through steps. Setting count or appearance removes and recreates the three
 * children (ring, line, dots) through rebuild, and nothing is shown until appearance is non-null
 * and count is positive. Setting selectIndex then recolors the dots and animates the line and the
 * ring toward the new dot. onLayout recomputes the dot spacing from the measured width and pushes
 * it into the existing children. line, dots and backEffect are lateinit and are assigned only by
 * such a rebuild.
 */
package li.yapp.sdk.features.form2.presentation.view.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.appearance.IndicatorAppearance

/**
 * You can use this indicator to indicate progression.
 */
internal class Form2IndicatorView : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** count of dot */
    var count: Int = 0
        set(value) {
            // Any assignment, even of the same value, rebuilds all children, and a count of 0
            // leaves the view empty.
            field = value
            rebuild()
        }

    var appearance: IndicatorAppearance? = null
        set(value) {
            field = value
            if (value != null) {
                // Both drawables are squares of the dot size, and a corner radius of half the side
                // makes them circles.
                val size = context.resources.getDimensionPixelSize(R.dimen.form2_indicator_dot_size)
                answeredDrawable = GradientDrawable().apply {
                    setColor(value.colorAnswered)
                    setSize(size, size)
                    cornerRadius = size / 2f
                }
                unansweredDrawable = GradientDrawable().apply {
                    setColor(value.colorUnAnswered)
                    setSize(size, size)
                    cornerRadius = size / 2f
                }
            } else {
                // With the drawables cleared, the following rebuild adds no children.
                answeredDrawable = null
                unansweredDrawable = null
            }
            rebuild()
        }

    lateinit var line: View
    lateinit var dots: LinearLayout
    lateinit var backEffect: View

    private var answeredDrawable: Drawable? = null

    private var unansweredDrawable: Drawable? = null

    /**
     * dotMargin is the widest gap allowed; dotSpacing starts at it and computeDotSpacing may only
     * lower it.
     */
    private val dotSize = context.resources.getDimensionPixelSize(R.dimen.form2_indicator_dot_size)
    private val dotMargin = context.resources.getDimensionPixelSize(R.dimen.form2_indicator_dot_margin)
    private var dotSpacing = dotMargin

    /**
     * Width of the whole dot row, e.g. 5 dots of 10px with 8px gaps give 5*10 + 4*8 = 82px; the
     * line width and the ring offset both use it.
     */
    val indicatorWidth: Int
        get() = dotSize * count + dotSpacing * (count - 1)

    var selectIndex: Int = 0
        set(value) {
            if (field == value) return
            // Without appearance there are no drawables to apply, and an index at or past count
            // has no dot, so only the value is stored.
            if (appearance == null || value >= count) {
                field = value
                return
            }
            // Dots before the new index switch to answered at once; the dot at the index itself
            // switches only when the line animation ends.
            dots.children.forEachIndexed { index, view ->
                (view as? ImageView)?.setImageDrawable(if (index < value) answeredDrawable else unansweredDrawable)
            }
            // do animation only after layout
            if (isLaidOut && !isLayoutRequested) {
                // The line pivots on its left edge, so a scale of value/(count - 1) stretches it
                // from the first dot to the selected one, e.g. index 2 of 5 gives 0.5.
                line.animate().setDuration(100).scaleX(value.toFloat() / (count - 1)).withEndAction {
                    (dots.getChildAt(value) as? ImageView)?.setImageDrawable(answeredDrawable)
                }
                // The ring shrinks to nothing in 100 ms, jumps under the selected dot, then grows
                // back in 100 ms; by then selectIndex already holds the new value, which is
                // assigned at the end of this setter.
                backEffect.animate().setDuration(100).scaleX(0f).scaleY(0f).withEndAction {
                    backEffect.translationX = (-indicatorWidth + dotSize) / 2f + (dotSize + dotSpacing) * selectIndex
                    backEffect.animate().scaleX(1f).scaleY(1f).setDuration(100)
                }
            } else {
                // Before the first layout the children are not yet measured, so the same
                // animations wait for the next layout change, and the listener removes itself so
                // they run once.
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        line.animate().setDuration(100).scaleX(value.toFloat() / (count - 1)).withEndAction {
                            (dots.getChildAt(value) as? ImageView)?.setImageDrawable(answeredDrawable)
                        }
                        backEffect.animate().setDuration(100).scaleX(0f).scaleY(0f).withEndAction {
                            backEffect.translationX = (-indicatorWidth + dotSize) / 2f + (dotSize + dotSpacing) * selectIndex
                            backEffect.animate().scaleX(1f).scaleY(1f).setDuration(100)
                        }
                    }
                })
            }
            field = value
        }

    /**
     * get dot spacing
     */
    private fun computeDotSpacing(measuredWidth: Int): Int {
        // With zero or one dot there is no gap, which also avoids dividing by count - 1 = 0.
        if (count <= 1) return dotMargin

        val availableWidth = measuredWidth - paddingLeft - paddingRight
        // Leftover width split over count - 1 gaps, capped at dotMargin: 100px inner width and 5
        // dots of 10px give (100 - 50) / 4 = 12, and with an 8px margin the result is 8. A width
        // below dotSize * count gives a negative gap.
        return minOf((availableWidth - dotSize * count) / (count - 1), dotMargin)
    }

    private fun rebuild() {
        // Old children are always cleared first, so repeated rebuilds never stack rings, lines or
        // dot rows.
        removeAllViews()
        if (appearance != null && count > 0) {
            // Before the first layout width is 0, so this gap is provisional until onLayout
            // replaces it.
            dotSpacing = computeDotSpacing(width)
            backEffect = View(context).apply {
                val size = context.resources.getDimensionPixelSize(R.dimen.form2_indicator_back_effect_size)
                layoutParams = LayoutParams(size, size, Gravity.CENTER)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // The ring's stroke uses the answered color at 40% of its alpha.
                    setStroke(
                        context.resources.getDimensionPixelSize(R.dimen.form2_indicator_back_effect_line_width),
                        Color.argb(
                            (0.4f * Color.alpha(appearance!!.colorAnswered)).toInt(),
                            Color.red(appearance!!.colorAnswered),
                            Color.green(appearance!!.colorAnswered),
                            Color.blue(appearance!!.colorAnswered),
                        ),
                    )
                }
                // Children are centered, so the offset first moves from the center to the first
                // dot, (-indicatorWidth + dotSize)/2, then one dot plus gap per index; width 82,
                // dot 10, gap 8 and index 2 give -36 + 36 = 0, the middle dot.
                translationX = (-indicatorWidth + dotSize) / 2f + (dotSize + dotSpacing) * selectIndex
            }
            line = View(context).apply {
                layoutParams = LayoutParams(indicatorWidth, context.resources.getDimensionPixelSize(R.dimen.form2_indicator_line_height), Gravity.CENTER)
                background = ColorDrawable(
                    appearance!!.colorAnswered,
                )
                // The left pivot makes the scale grow the line rightward from the first dot.
                pivotX = 0f
                scaleX = if (count > 1) selectIndex.toFloat() / (count - 1) else 0f
            }
            dots = LinearLayout(context).apply {
                id = generateViewId()
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            }
            repeat(count) { index ->
                dots.addView(
                    ImageView(dots.context).apply {
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                            leftMargin = if (index != 0) dotSpacing else 0
                        }
                        // Unlike the selectIndex setter, the selected dot is drawn answered
                        // immediately, the state that setter reaches after its animation ends.
                        setImageDrawable(if (index <= selectIndex) answeredDrawable else unansweredDrawable)
                    },
                )
            }
            // Adding order sets drawing order: ring at the back, line above it, dots on top.
            addView(backEffect)
            addView(line)
            addView(dots)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The measured width is known only here, so the gap computed in rebuild may be stale.
        val spacing = computeDotSpacing(measuredWidth)
        // Children are updated only when the gap changes; assigning layoutParams requests another
        // layout, so doing it every time would keep triggering new layouts.
        if (dotSpacing != spacing) {
            dotSpacing = spacing
            backEffect.translationX = (-indicatorWidth + dotSize) / 2f + (dotSize + dotSpacing) * selectIndex
            dots.children.forEachIndexed { index, view ->
                view.layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
                    leftMargin = if (index != 0) dotSpacing else 0
                }
            }
            line.layoutParams = line.layoutParams.apply {
                width = indicatorWidth
            }
        }
    }
}
