package li.yapp.sdk.features.form2.domain.entity.appearance

import li.yapp.sdk.features.form2.domain.entity.SerializableParcelable
import li.yapp.sdk.features.form2.domain.entity.serializableParcelableCreator

/**
 * Look of the screen shown after the form was sent, and where its close button leads ("" closes
 * the form only).
 */
data class CompleteScreenAppearance(
    val backgroundColor: Int,
    val closeButton: ButtonAppearance,
    val nextScreenUrl: String,
) : SerializableParcelable {
    companion object {
        @JvmField
        val CREATOR = serializableParcelableCreator<CompleteScreenAppearance>()
    }
}
