/*
 * Builds a date input of one or more pickers. The pickers come from dateFields, or from the
 * component's own params when there are none. Each picker then gets a key, the component's width
 * and read-only flag, and its value, minimum and maximum parsed into Dates with the pattern of its
 * type.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo

/**
 * Maps a "date" component. Without dateFields it is one date picker under the component's own
 * key; values, minimums and maximums are read in the pattern of each field's type.
 */
class DateParamsMapper @Inject constructor(
    private val application: Application,
) {
    fun map(component: Form2LayoutJSON.Component, design: Form2Design): InputDateComponentInfo {
        val params = component.params
        // The fallback picker keeps the component's key and has no min or max.
        val fields = params.dateFields.ifEmpty {
            listOf(
                Form2LayoutJSON.DateField(
                    key = component.key,
                    name = params.name,
                    type = params.inputType,
                    required = params.required,
                    value = params.value,
                    placeholder = params.placeholder,
                ),
            )
        }
        val widthPercent = component.widthPercent()
        // The input is required when its own flag or any picker's flag is set.
        return InputDateComponentInfo(
            key = component.key,
            name = params.name,
            widthPercent = widthPercent,
            required = params.required || fields.any { it.required },
            readonly = params.readonly,
            fields = fields.mapIndexed { index, field ->
                val type = InputDateComponentInfo.Field.Type.fromValue(field.type)
                // A picker with no key gets the component key plus its index. For example, the
                // second picker of component "birthday" becomes "birthday_1".
                InputDateComponentInfo.Field(
                    key = field.key.ifEmpty { "${component.key}_$index" },
                    name = field.name,
                    widthPercent = widthPercent,
                    required = field.required,
                    readonly = params.readonly,
                    type = type,
                    value = parseDate(field.value, type),
                    min = parseDate(field.min, type),
                    max = parseDate(field.max, type),
                    placeholder = field.placeholder,
                )
            },
            appearance = design.input(design.margin(params.marginTop, params.marginBottom)),
        )
    }

    /** [raw] in the send pattern of [type], or null when it is empty or does not match. */
    private fun parseDate(raw: String, type: InputDateComponentInfo.Field.Type): Date? {
        if (raw.isEmpty()) return null
        return try {
            // The text is parsed with Locale.US and lenient off, so the pattern is read the same
            // way whatever the device locale. An out-of-range part such as month 13 throws instead
            // of rolling into the next year, and that ParseException makes the result null.
            SimpleDateFormat(type.sendPattern, Locale.US).apply { isLenient = false }.parse(raw)
        } catch (e: ParseException) {
            null
        }
    }
}
