package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import li.yapp.sdk.features.form2.domain.entity.appearance.InputComponentAppearance

/**
 * A date and/or time input made of one or more [Field]s (for example a date and a time, or the
 * start and end of a period).
 */
data class InputDateComponentInfo(
    override val key: String,
    override val name: String,
    override val widthPercent: Float,
    override val required: Boolean,
    override val readonly: Boolean,
    val fields: List<Field>,
    val appearance: InputComponentAppearance,
) : CompositeInputComponentInfo {

    override val inputComponents: List<InputComponentInfo>
        get() = fields

    override val separator: String
        get() = " "

    /**
     * One picker. [value] is null until a date is chosen; [min] and [max] bound it when set.
     */
    data class Field(
        override val key: String,
        override val name: String,
        override val widthPercent: Float,
        override val required: Boolean,
        override val readonly: Boolean,
        val type: Type,
        val value: Date?,
        val min: Date?,
        val max: Date?,
        val placeholder: String,
    ) : InputComponentInfo {

        /** What the picker chooses, with the pattern its value is sent in. */
        enum class Type(val value: String, val sendPattern: String) {
            Date("date", "yyyy-MM-dd"),
            Time("time", "HH:mm"),
            DateTime("datetime", "yyyy-MM-dd HH:mm"),
            ;

            companion object {
                fun fromValue(value: String?): Type =
                    entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: Date
            }
        }

        override fun hasValue(): Boolean = value != null

        /** The value in the device's date and time formats. */
        override fun getDisplayText(context: Context): String {
            val date = value ?: return ""
            val dateText = DateFormat.getLongDateFormat(context).format(date)
            val timeText = DateFormat.getTimeFormat(context).format(date)
            return when (type) {
                Type.Date -> dateText
                Type.Time -> timeText
                Type.DateTime -> "$dateText $timeText"
            }
        }

        override fun getInputValues(): Map<String, List<String>> =
            mapOf(key to listOfNotNull(value?.let { SimpleDateFormat(type.sendPattern, Locale.US).format(it) }))
    }
}
