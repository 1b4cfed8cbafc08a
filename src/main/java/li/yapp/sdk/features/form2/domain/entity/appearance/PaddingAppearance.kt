package li.yapp.sdk.features.form2.domain.entity.appearance

import java.io.Serializable

/** Paddings in pixels, in the order View.setPadding takes them. */
data class PaddingAppearance(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
) : Serializable
