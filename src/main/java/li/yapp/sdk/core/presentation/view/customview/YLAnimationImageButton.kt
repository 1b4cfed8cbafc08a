package li.yapp.sdk.core.presentation.view.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import yapp.clicks.ViewClickListener

/**
 * An image button that plays a short press animation on each click (it shrinks a little and
 * springs back) and hands the click on to [clickListener]; further clicks wait until the
 * animation has ended.
 */
class YLAnimationImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageButton(context, attrs) {

    /** Told of each click. */
    var clickListener: View.OnClickListener? = null

    /** The press animation; the button takes clicks again when it ends. */
    val pressAnimator: Animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, PRESSED_SCALE, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, PRESSED_SCALE, 1f),
    ).apply {
        duration = PRESS_DURATION_MS
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isClickable = true
            }
        })
    }

    init {
        setOnClickListener(ViewClickListener(21, this))
    }

    private companion object {
        const val PRESSED_SCALE = 0.9f
        const val PRESS_DURATION_MS = 200L
    }
}
