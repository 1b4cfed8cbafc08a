/*
 * Groups a person's name as one composite input whose inner inputs are the family and given name
 * fields, followed by their reading fields when the form has them.
 */
package li.yapp.sdk.features.form2.domain.entity.components

/**
 * A person's name: family and given name, with their readings when asked for.
 */
data class InputNameComponentInfo(
    override val key: String,
    override val name: String,
    override val widthPercent: Float,
    override val required: Boolean,
    override val readonly: Boolean,
    val lastNameFieldInfo: InputTextComponentInfo,
    val firstNameFieldInfo: InputTextComponentInfo,
    val lastNameKanaFieldInfo: InputTextComponentInfo?,
    val firstNameKanaFieldInfo: InputTextComponentInfo?,
) : CompositeInputComponentInfo {

    /**
     * The order is family name, given name, family reading, given reading; a null reading field is
     * dropped, so without readings the list holds only the two name fields.
     */
    override val inputComponents: List<InputComponentInfo>
        get() = listOfNotNull(
            lastNameFieldInfo,
            firstNameFieldInfo,
            lastNameKanaFieldInfo,
            firstNameKanaFieldInfo,
        )
}
