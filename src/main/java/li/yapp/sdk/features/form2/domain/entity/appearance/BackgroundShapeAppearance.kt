package li.yapp.sdk.features.form2.domain.entity.appearance

import java.io.Serializable
import java.util.EnumSet

/**
 * A filled shape behind a view: fill colour, border, an underline drawn along the bottom edge only,
 * and a corner radius applied to [corners].
 */
data class BackgroundShapeAppearance(
    val color: Int,
    val border: BorderAppearance,
    val underline: BorderAppearance,
    val cornerRadius: CornerRadius,
    val corners: EnumSet<Corner>,
) : Serializable {

    enum class Corner {
        TopLeft,
        TopRight,
        BottomRight,
        BottomLeft,
    }

    /** Radius of the rounded corners. A value of 0 or less leaves the corners square. */
    sealed class CornerRadius : Serializable {
        abstract val isSet: Boolean

        /** Radius in pixels. */
        data class Pixel(val value: Float) : CornerRadius() {
            override val isSet: Boolean get() = value > 0f
        }

        /** Share (0 to 1) of half the shorter side of the view. */
        data class Percent(val value: Float) : CornerRadius() {
            override val isSet: Boolean get() = value > 0f
        }
    }

    companion object {
        /** A fill of [color] with square corners, no border and no underline. */
        fun plain(color: Int): BackgroundShapeAppearance = BackgroundShapeAppearance(
            color = color,
            border = BorderAppearance.None,
            underline = BorderAppearance.None,
            cornerRadius = CornerRadius.Pixel(0f),
            corners = EnumSet.allOf(Corner::class.java),
        )
    }
}
