package li.yapp.sdk.features.form2.domain.entity.appearance

import li.yapp.sdk.features.form2.domain.entity.SerializableParcelable
import li.yapp.sdk.features.form2.domain.entity.serializableParcelableCreator

/**
 * Look of the list screen, where every input of the form is one row (also used as the confirm
 * screen before sending).
 */
data class ListScreenAppearance(
    val backgroundColor: Int,
    val titleString: String,
    val title: TextAppearance,
    val itemMargin: MarginAppearance,
    val itemPadding: PaddingAppearance,
    val itemCompleteBackground: BackgroundShapeAppearance,
    val itemIncompleteBackground: BackgroundShapeAppearance,
    val itemTitle: TextAppearance,
    /** Title size of a row that has no value yet. */
    val itemTitleSizeForNoValue: Float,
    val itemInputValue: TextAppearance,
    val itemLabelRequiredText: TextAppearance,
    val itemLabelRequiredBackground: BackgroundShapeAppearance,
    val itemLabelMultipleText: TextAppearance,
    val itemLabelMultipleBackground: BackgroundShapeAppearance,
    val editButtonTextString: String,
    val editButtonText: TextAppearance,
    val error: ErrorAppearance,
    val registerButtonTextString: String,
    val registerButtonText: TextAppearance,
    val registerButtonBackground: BackgroundShapeAppearance,
    val skipButtonEnabled: Boolean,
    val skipButtonTextString: String,
    val skipButtonText: TextAppearance,
) : SerializableParcelable {
    companion object {
        @JvmField
        val CREATOR = serializableParcelableCreator<ListScreenAppearance>()
    }
}
