package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context

/**
 * A component the user fills in.
 */
interface InputComponentInfo : ComponentInfo {
    /** Title shown above the input and in the list screen. */
    val name: String

    val required: Boolean

    /** Shown but not editable (for example a value given by the server). */
    val readonly: Boolean

    /** More than one value can be chosen. */
    val multipleSelection: Boolean
        get() = false

    fun hasValue(): Boolean

    /** The entered value as shown to the user; "" while there is none. */
    fun getDisplayText(context: Context): String

    /** The values sent with the form, by input key. */
    fun getInputValues(): Map<String, List<String>>
}
