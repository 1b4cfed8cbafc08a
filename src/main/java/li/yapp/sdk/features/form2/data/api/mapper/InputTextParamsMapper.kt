/*
 * Both methods build an InputTextComponentInfo, but from different sources. map reads every
 * setting from the component's own params. mapField instead takes readonly, input type and width
 * from the composite caller, and fixes minLength at 0, barcode reading off and margins at zero.
 * Both raise negative lengths to 0 and build the look through design.input.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import javax.inject.Inject
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo

/**
 * Maps an "input_text" component, and the text fields inside address and name components.
 */
class InputTextParamsMapper @Inject constructor(
    private val application: Application,
) {
    /**
     * Lengths are clamped only from below, so -5 becomes 0, while a maxLength under minLength
     * passes through unchanged. The input type string goes through InputType.fromValue, and the
     * margins come from the component's own marginTop and marginBottom.
     */
    fun map(component: Form2LayoutJSON.Component, design: Form2Design): InputTextComponentInfo {
        val params = component.params
        return InputTextComponentInfo(
            key = component.key,
            name = params.name,
            widthPercent = component.widthPercent(),
            required = params.required,
            readonly = params.readonly,
            value = params.value,
            placeholder = params.placeholder,
            inputType = InputTextComponentInfo.InputType.fromValue(params.inputType),
            minLength = params.minLength.coerceAtLeast(0),
            maxLength = params.maxLength.coerceAtLeast(0),
            barcodeReaderEnabled = params.barcodeReader,
            appearance = design.input(design.margin(params.marginTop, params.marginBottom)),
        )
    }

    /**
     * A text field inside a composite input. It takes the composite's readonly flag; a field with
     * no key is sent under "[parentKey]_[defaultKey]".
     */
    fun mapField(
        field: Form2LayoutJSON.SubField,
        parentKey: String,
        defaultKey: String,
        readonly: Boolean,
        inputType: InputTextComponentInfo.InputType,
        widthPercent: Float,
        design: Form2Design,
    ): InputTextComponentInfo = InputTextComponentInfo(
        key = field.key.ifEmpty { "${parentKey}_$defaultKey" },
        name = field.name,
        widthPercent = widthPercent,
        required = field.required,
        readonly = readonly,
        value = field.value,
        placeholder = field.placeholder,
        inputType = inputType,
        minLength = 0,
        maxLength = field.maxLength.coerceAtLeast(0),
        barcodeReaderEnabled = false,
        appearance = design.input(design.margin(0f, 0f)),
    )
}
