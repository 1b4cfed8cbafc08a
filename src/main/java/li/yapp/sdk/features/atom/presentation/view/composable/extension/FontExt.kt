package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import li.yapp.sdk.features.atom.domain.entity.appearance.Font

/* Font を Compose の FontWeight に変換します */
internal val Font.fontWeight: FontWeight
    get() = when (typeface) {
        0 -> {
            FontWeight.Normal
        }
        // Typefaces 1 and 3 give FontWeight.Bold. Values 0, 2 and any unknown value give FontWeight.Normal.
        1, 3 -> {
            FontWeight.Bold
        }
        2 -> {
            FontWeight.Normal
        }
        else -> {
            FontWeight.Normal
        }
    }

/* Font を Compose の FontStyle に変換します */
internal val Font.fontStyle: FontStyle
    get() = when (typeface) {
        0 -> {
            FontStyle_Normal
        }
        1 -> {
            FontStyle_Normal
        }
        // Only typefaces 2 and 3 are italic. Unknown values fall back to normal.
        2, 3 -> {
            FontStyle_Italic
        }
        else -> {
            FontStyle_Normal
        }
    }

private val FontStyle_Normal = FontStyle.Normal
private val FontStyle_Italic = FontStyle.Italic
