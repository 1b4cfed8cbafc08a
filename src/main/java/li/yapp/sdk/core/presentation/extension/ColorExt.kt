package li.yapp.sdk.core.presentation.extension

import androidx.compose.ui.graphics.Color

/**
 * The colour written as "#RRGGBB" or "#AARRGGBB" (or a colour name Android knows), or
 * Color.Unspecified when the text is not a colour.
 */
fun Color.Companion.parse(color: String): Color =
    try {
        Color(android.graphics.Color.parseColor(color))
    } catch (e: IllegalArgumentException) {
        Color.Unspecified
    }
