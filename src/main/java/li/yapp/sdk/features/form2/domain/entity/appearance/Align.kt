package li.yapp.sdk.features.form2.domain.entity.appearance

import android.view.Gravity
import android.view.View

/**
 * Horizontal alignment of a text or an image, with the values the views take.
 */
enum class Align(val viewTextAlign: Int, val viewGravity: Int) {
    Left(View.TEXT_ALIGNMENT_VIEW_START, Gravity.START),
    Center(View.TEXT_ALIGNMENT_CENTER, Gravity.CENTER_HORIZONTAL),
    Right(View.TEXT_ALIGNMENT_VIEW_END, Gravity.END),
    ;

    companion object {
        /** "left", "center" or "right"; anything else gives [default]. */
        fun fromValue(value: String?, default: Align = Left): Align =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: default
    }
}
