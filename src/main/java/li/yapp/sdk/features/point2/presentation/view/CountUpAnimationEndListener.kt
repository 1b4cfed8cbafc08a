/*
 * Sets the given final text on the TextView when the animator ends, which also happens after a
 * cancel, so the view always finishes on that text.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

internal class CountUpAnimationEndListener(private val textView: TextView, private val text: String) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        textView.text = text
    }
}
