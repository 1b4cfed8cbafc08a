package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context
import li.yapp.sdk.features.form2.domain.entity.appearance.InputComponentAppearance

/**
 * A text input. [minLength] and [maxLength] count characters; 0 means no limit.
 */
data class InputTextComponentInfo(
    override val key: String,
    override val name: String,
    override val widthPercent: Float,
    override val required: Boolean,
    override val readonly: Boolean,
    val value: String,
    val placeholder: String,
    val inputType: InputType,
    val minLength: Int,
    val maxLength: Int,
    /** A barcode reader can fill the value. */
    val barcodeReaderEnabled: Boolean,
    val appearance: InputComponentAppearance,
) : InputComponentInfo {

    /** What the value has to be; also picks the keyboard. */
    enum class InputType(val value: String) {
        Text("text"),
        MultiLine("multiline"),
        Email("email"),
        Tel("tel"),
        Number("number"),
        Url("url"),
        Katakana("katakana"),
        Hiragana("hiragana"),
        ;

        companion object {
            fun fromValue(value: String?): InputType =
                entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: Text
        }
    }

    override fun hasValue(): Boolean = value.isNotEmpty()

    override fun getDisplayText(context: Context): String = value

    override fun getInputValues(): Map<String, List<String>> = mapOf(key to listOf(value))
}
