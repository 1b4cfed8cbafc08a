package li.yapp.sdk.features.form2.domain.entity.appearance

import li.yapp.sdk.features.form2.domain.entity.SerializableParcelable
import li.yapp.sdk.features.form2.domain.entity.serializableParcelableCreator

/**
 * Look of the input pages: the page indicator, the previous/next buttons under the pages, and the
 * label of the next button on the last page (which goes to the confirm screen or sends the form).
 */
data class InputScreenAppearance(
    val backgroundColor: Int,
    val indicatorVisible: Boolean,
    val indicator: IndicatorAppearance,
    val footerBackgroundColor: Int,
    val nextButton: ButtonAppearance,
    val prevButton: ButtonAppearance,
    val lastPageNextButtonTextString: String,
    val error: ErrorAppearance,
) : SerializableParcelable {
    companion object {
        @JvmField
        val CREATOR = serializableParcelableCreator<InputScreenAppearance>()
    }
}
