package li.yapp.sdk.features.form2.domain.entity.components

import java.io.Serializable
import li.yapp.sdk.features.form2.domain.entity.appearance.Align
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance

/**
 * An image shown on a page.
 */
data class ImageComponentInfo(
    override val key: String,
    override val widthPercent: Float,
    val imageUrl: String,
    val appearance: Appearance,
) : ComponentInfo {
    /**
     * [width] is the image's share (0 to 1) of the component width; [align] places it in the rest.
     */
    data class Appearance(
        val margin: MarginAppearance,
        val align: Align,
        val width: Float,
    ) : Serializable
}
