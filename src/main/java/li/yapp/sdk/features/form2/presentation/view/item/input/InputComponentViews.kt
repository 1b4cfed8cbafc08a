package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import li.yapp.sdk.features.form2.domain.entity.appearance.InputComponentAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape

/**
 * Colour, size, weight and alignment of [appearance] on this text view.
 */
internal fun TextView.applyTextAppearance(appearance: TextAppearance) {
    setTextColor(appearance.color)
    textSize = appearance.size
    // The view's typeface is kept; only the style changes.
    setTypeface(typeface, appearance.weight.viewStyle)
    textAlignment = appearance.align.viewTextAlign
}

/**
 * The parts every input item shares: its vertical margins, its title and the required label (shown
 * for required inputs only).
 */
internal fun bindInputHeader(
    root: View,
    name: TextView,
    labelRequired: TextView,
    title: String,
    required: Boolean,
    appearance: InputComponentAppearance,
) {
    root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        topMargin = appearance.margin.top
        bottomMargin = appearance.margin.bottom
    }
    name.text = title
    name.applyTextAppearance(appearance.title)
    name.isVisible = title.isNotEmpty()
    labelRequired.text = appearance.requiredLabelString
    labelRequired.applyTextAppearance(appearance.requiredLabelText)
    labelRequired.setBackgroundShape(appearance.requiredLabelBackground)
    labelRequired.isVisible = required && appearance.requiredLabelString.isNotEmpty()
}

/**
 * Shows [messages] under an input, each after the attention icon, and the error background of the
 * item while there are any.
 */
internal fun bindInputErrors(
    root: View,
    errorMessage: TextView,
    messages: List<String>,
    appearance: InputComponentAppearance,
) {
    errorMessage.applyTextAppearance(appearance.error.text)
    errorMessage.text = appearance.error.decorateErrorMessages(errorMessage.context, messages)
    errorMessage.isVisible = messages.isNotEmpty()
    if (messages.isEmpty()) {
        root.setBackgroundShape()
    } else {
        root.setBackgroundShape(appearance.error.background)
    }
}
