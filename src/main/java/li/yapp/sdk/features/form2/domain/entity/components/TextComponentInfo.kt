package li.yapp.sdk.features.form2.domain.entity.components

import java.io.Serializable
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/**
 * A text shown on a page (a heading or an explanation).
 */
data class TextComponentInfo(
    override val key: String,
    override val widthPercent: Float,
    val text: String,
    val appearance: Appearance,
) : ComponentInfo {
    data class Appearance(
        val margin: MarginAppearance,
        val text: TextAppearance,
    ) : Serializable
}
