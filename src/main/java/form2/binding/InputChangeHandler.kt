/*
 * Validates one input component's new value as a callback that takes a component, server error
 * messages and local error messages, and returns a ValidationResult or null. The handler captures
 * the component and the raw value when it is built. invoke picks the view model's text, select or
 * date validator by the component's runtime type. It then casts the stored value to the type that
 * validator takes.
 */
package form2.binding

import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.ValidationResult

class InputChangeHandler(
    val componentInfo: InputComponentInfo,
    val viewModel: Form2ViewModel,
    val inputValue: Any?
) : (InputComponentInfo, Set<String>, Set<String>) -> ValidationResult? {
    // The first argument is ignored; validation always runs against componentInfo.
    override fun invoke(
        changedInfo: InputComponentInfo,
        serverErrorMessages: Set<String>,
        localErrorMessages: Set<String>
    ): ValidationResult? {
        // Component types other than the three matched here yield null, so no validation result is
        // produced for them.
        return when(componentInfo){
            is InputTextComponentInfo -> {
                // inputValue must be a non-null String here; any other value, including null,
                // makes the cast throw ClassCastException or NullPointerException.
                viewModel.textValidator.validateAtInputValueChanged(
                    componentInfo,
                    inputValue as String,
                    serverErrorMessages,
                    localErrorMessages
                )
            }
            is SelectComponentInfo -> {
                // Only the List part of this cast is checked at runtime, so the item element type
                // is not verified here.
                viewModel.selectValidator.validateAtInputValueChanged(
                    componentInfo,
                    inputValue as List<SelectComponentInfo.Item>,
                    serverErrorMessages,
                    localErrorMessages
                )
            }
            is InputDateComponentInfo.Field -> {
                // A date field expects Unit as its value; any other value makes this cast throw.
                viewModel.dateValidator.validateAtInputValueChanged(
                    componentInfo,
                    inputValue as Unit,
                    serverErrorMessages,
                    localErrorMessages
                )
            }
            else -> null
        }
    }
}
