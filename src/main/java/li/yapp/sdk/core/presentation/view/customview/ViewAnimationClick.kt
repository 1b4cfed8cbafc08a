package li.yapp.sdk.core.presentation.view.customview

import android.view.View

/**
 * Runs [onClick] when the view is clicked, after a short press animation: the view shrinks a
 * little and springs back.
 */
fun View.setOnAnimationClick(onClick: (View) -> Unit) {
    setOnClickListener { view ->
        view.animate().cancel()
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100L).withEndAction {
                onClick(view)
            }.start()
        }.start()
    }
}
