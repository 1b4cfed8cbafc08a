package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * A vertical gradient laid over an image behind its text, from [topColor] to [bottomColor] (ARGB).
 */
data class OverlayColor(
    val topColor: Int,
    val bottomColor: Int,
)
