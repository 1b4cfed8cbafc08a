package li.yapp.sdk.features.form2.domain.entity.appearance

import java.io.Serializable

/** Vertical margins in pixels. */
data class MarginAppearance(
    val top: Int,
    val bottom: Int,
) : Serializable
