package li.yapp.sdk.features.form2.domain.entity.appearance

import java.io.Serializable

/**
 * A line: width in pixels and ARGB colour. A width of 0 or a colour of 0 draws nothing.
 */
data class BorderAppearance(
    val width: Int,
    val color: Int,
) : Serializable {
    companion object {
        val None = BorderAppearance(0, 0)
    }
}
