package li.yapp.sdk.features.atom.presentation.view.composable.extension

import e1.l_2
import li.yapp.sdk.features.atom.domain.entity.appearance.Font

/* Font を Compose の FontWeight に変換します */
internal val Font.fontWeight: l_2
    get() = when (typeface) {
        0 -> {
            l_2.V
        }
        // Only typeface 1 gives l_2.X. Values 0, 2, 3 and any unknown value all give l_2.V.
        1 -> {
            l_2.X
        }
        2, 3 -> {
            l_2.V
        }
        else -> {
            l_2.V
        }
    }

/* Font を Compose の FontStyle に変換します */
internal val Font.fontStyle: Int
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

private const val FontStyle_Normal = 0
private const val FontStyle_Italic = 1
