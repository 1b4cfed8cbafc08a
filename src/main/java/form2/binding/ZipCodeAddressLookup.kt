/*
 * Looks up an address from the zip code field's value and emits a copy of the address component
 * with the prefecture, city and address lines filled from the result.
 */
package form2.binding

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

suspend fun zipCodeAddressLookup(
    collector: FlowCollector<InputAddressComponentInfo>,
    viewModel: Form2ViewModel,
    addressInfo: InputAddressComponentInfo
) {
    val addressField = viewModel.form2Repository.getAddress(addressInfo.zipCodeFieldInfo.value)
    // An empty prefecture yields an empty selectedList. Address lines whose field info is null
    // stay null, since ?.copy is skipped for them.
    collector.emit(
        addressInfo.copy(
            prefectureFieldInfo = addressInfo.prefectureFieldInfo.copy(
                selectedList = listOf(addressField.prefecture).filter { it.isNotEmpty() }
            ),
            cityFieldInfo = addressInfo.cityFieldInfo.copy(value = addressField.city),
            address1FieldInfo = addressInfo.address1FieldInfo?.copy(value = addressField.address1),
            address2FieldInfo = addressInfo.address2FieldInfo?.copy(value = addressField.address2),
            address3FieldInfo = addressInfo.address3FieldInfo?.copy(value = addressField.address3)
        )
    )
}
