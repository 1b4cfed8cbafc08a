package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

/**
 * Checks the value of an input of type [T], whose value is a [V].
 *
 * Messages the server gave for an input stay until its value changes. Messages found here are all
 * shown when the input loses focus; while the value is being changed, only messages already shown
 * are updated (those no longer true go away), unless [showsNewErrorsWhileEditing].
 */
abstract class InputComponentValidator<T : InputComponentInfo, V>(
    protected val application: Application,
) {
    /** Every problem of [value] as the value of [info], in display order. */
    abstract fun validate(info: T, value: V): Set<String>

    /** The value [info] holds now. */
    protected abstract fun valueOf(info: T): V

    /** True for inputs whose change is a finished choice (a picker, a sheet) rather than typing. */
    protected open val showsNewErrorsWhileEditing: Boolean = false

    fun validateAtInputValueChanged(
        info: T,
        value: V,
        serverErrorMessages: Set<String>,
        localErrorMessages: Set<String>,
    ): ValidationResult {
        val errors = validate(info, value)
        return ValidationResult(
            serverErrorMessages = emptySet(),
            localErrorMessages = if (showsNewErrorsWhileEditing) {
                errors
            } else {
                errors.filterTo(LinkedHashSet()) { localErrorMessages.contains(it) }
            },
        )
    }

    fun validateAtLostFocus(info: T, serverErrorMessages: Set<String>): ValidationResult =
        ValidationResult(
            serverErrorMessages = serverErrorMessages,
            localErrorMessages = validate(info, valueOf(info)),
        )

    /** True when [info] as it is now has no problem. */
    fun isValid(info: T): Boolean = validate(info, valueOf(info)).isEmpty()
}

/**
 * The messages to show under an input: the server's first, then those found in the app.
 */
data class ValidationResult(
    val serverErrorMessages: Set<String>,
    val localErrorMessages: Set<String>,
) {
    val errorMessages: Set<String>
        get() = serverErrorMessages + localErrorMessages
}
