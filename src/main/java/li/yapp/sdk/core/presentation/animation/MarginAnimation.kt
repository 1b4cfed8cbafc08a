/*
 * Animates a view's offset by changing its margins. Each frame sets the left and top margins, with
 * the right and bottom margins set to their negatives, so the view moves without changing size.
 * reverse builds the opposite animation with the same duration.
 */
package li.yapp.sdk.core.presentation.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class MarginAnimation(
    private val view: View,
    private val startX: Int,
    private val endX: Int,
    private val startY: Int,
    private val endY: Int,
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear interpolation. For example, startX 0, endX 100 and time 0.5 give a left margin of
        // 50.
        val left = ((endX - startX) * interpolatedTime + startX).toInt()
        val top = ((endY - startY) * interpolatedTime + startY).toInt()
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Matching negative right and bottom margins cancel the shift, so the view keeps its width
        // and height. With left 50 the right margin becomes -50.
        params.setMargins(left, top, -left, -top)
        view.layoutParams = params
        view.requestLayout()
    }

    /**
     * MarginAnimation(from, to).reverse() は MarginAnimation(to, from) を返す
     */
    fun reverse(): MarginAnimation = MarginAnimation(
        view,
        endX,
        startX,
        endY,
        startY,
    ).apply {
        // Only the duration is copied. Any interpolator or other settings keep their defaults.
        duration = this@MarginAnimation.duration
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
