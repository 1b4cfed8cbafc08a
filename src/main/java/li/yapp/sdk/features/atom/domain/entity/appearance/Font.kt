package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Sp

/**
 * [typeface] follows android.graphics.Typeface: 0 normal, 1 bold, 2 italic, 3 bold italic. [color]
 * is ARGB.
 */
data class Font(
    val typeface: Int,
    val size: Sp,
    val color: Int,
)
