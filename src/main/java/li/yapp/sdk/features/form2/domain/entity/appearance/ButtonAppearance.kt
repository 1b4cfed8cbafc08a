package li.yapp.sdk.features.form2.domain.entity.appearance

import java.io.Serializable

/**
 * A button: label text and its look, background shape and an optional icon in front of the label
 * ("" for none).
 */
data class ButtonAppearance(
    val textString: String,
    val text: TextAppearance,
    val background: BackgroundShapeAppearance,
    val iconUrl: String,
) : Serializable
