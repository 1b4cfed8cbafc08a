package li.yapp.sdk.features.form2.domain.entity.components

/**
 * An address: zip code, prefecture (chosen from a list), city and up to three further lines. When
 * [autoFillEnabled], entering a zip code fills the rest from the address lookup.
 */
data class InputAddressComponentInfo(
    override val key: String,
    override val name: String,
    override val widthPercent: Float,
    override val required: Boolean,
    override val readonly: Boolean,
    val autoFillEnabled: Boolean,
    val zipCodeFieldInfo: InputTextComponentInfo,
    val prefectureFieldInfo: SelectComponentInfo,
    val cityFieldInfo: InputTextComponentInfo,
    val address1FieldInfo: InputTextComponentInfo?,
    val address2FieldInfo: InputTextComponentInfo?,
    val address3FieldInfo: InputTextComponentInfo?,
) : CompositeInputComponentInfo {

    override val inputComponents: List<InputComponentInfo>
        get() = listOfNotNull(
            zipCodeFieldInfo,
            prefectureFieldInfo,
            cityFieldInfo,
            address1FieldInfo,
            address2FieldInfo,
            address3FieldInfo,
        )
}
