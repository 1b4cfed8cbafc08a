package li.yapp.sdk.features.atom.presentation.view.composable.extension

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import li.yapp.sdk.features.atom.domain.entity.appearance.Font

/* Font を Compose の FontWeight に変換します */
internal val Font.fontWeight: FontWeight
    get() = when (typeface) {
        Typeface.NORMAL -> {
            FontWeight.Normal
        }
        // Typefaces 1 and 3 give FontWeight.Bold. Values 0, 2 and any unknown value give FontWeight.Normal.
        Typeface.BOLD, Typeface.BOLD_ITALIC -> {
            FontWeight.Bold
        }
        Typeface.ITALIC -> {
            FontWeight.Normal
        }
        else -> {
            FontWeight.Normal
        }
    }

/* Font を Compose の FontStyle に変換します */
internal val Font.fontStyle: FontStyle
    get() = when (typeface) {
        Typeface.NORMAL -> {
            FontStyle_Normal
        }
        Typeface.BOLD -> {
            FontStyle_Normal
        }
        // Only typefaces 2 and 3 are italic. Unknown values fall back to normal.
        Typeface.ITALIC, Typeface.BOLD_ITALIC -> {
            FontStyle_Italic
        }
        else -> {
            FontStyle_Normal
        }
    }

private val FontStyle_Normal = FontStyle.Normal
private val FontStyle_Italic = FontStyle.Italic
