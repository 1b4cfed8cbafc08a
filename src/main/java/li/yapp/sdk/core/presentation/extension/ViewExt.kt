package li.yapp.sdk.core.presentation.extension

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import kotlin.reflect.KClass

/**
 * Sets the vertical bias of a view placed in a ConstraintLayout, from 0 (top) to 1 (bottom).
 */
fun View.setLayoutConstraintVerticalBias(bias: Float) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.verticalBias = bias
    layoutParams = params
}

/**
 * The descendants whose class is exactly [descendantClass]. A matching view's own children are
 * not searched.
 */
fun ViewGroup.findDescendantsByClass(descendantClass: KClass<*>): List<View> =
    children.flatMap { view ->
        when {
            view::class == descendantClass -> sequenceOf(view)
            view is ViewGroup -> view.findDescendantsByClass(descendantClass).asSequence()
            else -> emptySequence()
        }
    }.toList()
