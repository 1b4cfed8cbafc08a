package li.yapp.sdk.features.form2.domain.entity.appearance

import java.io.Serializable

/**
 * Look of validation errors: the message text, the attention icon in front of each message and the
 * background of an item that has errors.
 */
data class ErrorAppearance(
    val text: TextAppearance,
    val iconColor: Int,
    val iconBackgroundColor: Int,
    val background: BackgroundShapeAppearance,
) : Serializable
