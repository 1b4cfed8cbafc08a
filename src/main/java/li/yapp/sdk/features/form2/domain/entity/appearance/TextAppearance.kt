package li.yapp.sdk.features.form2.domain.entity.appearance

import android.graphics.Typeface
import java.io.Serializable

/**
 * Look of a text: ARGB colour, size in sp, weight and alignment.
 */
data class TextAppearance(
    val color: Int,
    val size: Float,
    val weight: Weight,
    val align: Align,
) : Serializable {

    /** Font weight, with the Typeface style the views take. */
    enum class Weight(val viewStyle: Int) {
        Normal(Typeface.NORMAL),
        Bold(Typeface.BOLD),
        ;

        companion object {
            /** "bold" gives [Bold]; anything else [Normal]. */
            fun fromValue(value: String?): Weight =
                if (value.equals("bold", ignoreCase = true)) Bold else Normal
        }
    }
}
