package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context

/**
 * An input made of several inputs (an address, a name, a date and time), each with its own key.
 */
interface CompositeInputComponentInfo : InputComponentInfo {
    /** The inner inputs, in display order. */
    val inputComponents: List<InputComponentInfo>

    override fun hasValue(): Boolean = inputComponents.any { it.hasValue() }

    /**
     * The inner values joined by [separator], given only once every required inner input has a
     * value; "" before that, so that the list screen then shows the filled inner inputs one by one.
     */
    override fun getDisplayText(context: Context): String {
        val complete = inputComponents.all { !it.required || it.hasValue() } && hasValue()
        if (!complete) return ""
        return inputComponents
            .map { it.getDisplayText(context) }
            .filter { it.isNotEmpty() }
            .joinToString(separator)
    }

    override fun getInputValues(): Map<String, List<String>> =
        inputComponents.fold(emptyMap()) { values, component -> values + component.getInputValues() }

    /** Put between the inner values in [getDisplayText]. */
    val separator: String
        get() = " "
}
