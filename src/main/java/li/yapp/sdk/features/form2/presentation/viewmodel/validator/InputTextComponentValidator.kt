package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import android.util.Patterns
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo.InputType

/**
 * Checks a text input: required, length (in characters) and the form its input type asks for. An
 * empty optional value has no problem.
 */
class InputTextComponentValidator @Inject constructor(
    application: Application,
) : InputComponentValidator<InputTextComponentInfo, String>(application) {

    override fun valueOf(info: InputTextComponentInfo): String = info.value

    override fun validate(info: InputTextComponentInfo, value: String): Set<String> {
        if (value.isEmpty()) {
            return if (info.required) {
                setOf(application.getString(R.string.form2_validation_error_message_required))
            } else {
                emptySet()
            }
        }
        val errors = LinkedHashSet<String>()
        val length = value.codePointCount(0, value.length)
        if (info.minLength > 0 && length < info.minLength) {
            errors.add(application.getString(R.string.form2_validation_error_message_min_length, info.minLength))
        }
        if (info.maxLength > 0 && length > info.maxLength) {
            errors.add(application.getString(R.string.form2_validation_error_message_max_length, info.maxLength))
        }
        formatErrorMessageId(info.inputType, value)?.let { errors.add(application.getString(it)) }
        return errors
    }

    /** The message for a [value] that is not of [inputType], or null when it is. */
    private fun formatErrorMessageId(inputType: InputType, value: String): Int? = when (inputType) {
        InputType.Text, InputType.MultiLine -> null
        InputType.Email ->
            R.string.form2_validation_error_message_email.takeUnless { Patterns.EMAIL_ADDRESS.matcher(value).matches() }
        InputType.Tel ->
            R.string.form2_validation_error_message_tel.takeUnless { TEL.matches(value) }
        InputType.Number ->
            R.string.form2_validation_error_message_number.takeUnless { NUMBER.matches(value) }
        InputType.Url ->
            R.string.form2_validation_error_message_url.takeUnless { Patterns.WEB_URL.matcher(value).matches() }
        InputType.Katakana ->
            R.string.form2_validation_error_message_katakana.takeUnless { KATAKANA.matches(value) }
        InputType.Hiragana ->
            R.string.form2_validation_error_message_hiragana.takeUnless { HIRAGANA.matches(value) }
    }

    companion object {
        /** Digits with hyphens between them, and an optional leading "+". */
        private val TEL = Regex("^\\+?[0-9]+(-[0-9]+)*$")
        private val NUMBER = Regex("^[0-9]+$")

        /** Full-width katakana, the long vowel mark, the middle dot and spaces. */
        private val KATAKANA = Regex("^[\\u30A1-\\u30FA\\u30FC\\u30FB\\u3000 ]+$")

        /** Hiragana, the long vowel mark and spaces. */
        private val HIRAGANA = Regex("^[\\u3041-\\u3096\\u30FC\\u3000 ]+$")
    }
}
