package li.yapp.sdk.features.form2.data

import javax.inject.Inject
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.form2.data.api.Form2SubmitRequestBody
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper
import li.yapp.sdk.features.form2.domain.entity.AddressInfo
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.FormSubmitResult

/**
 * The forms on the server: their layouts, the zip code lookup of their address inputs, and sending
 * what was entered. Every call throws when the request fails.
 */
class Form2Repository @Inject constructor(
    private val service: YLService,
    private val mapper: FromLayoutInfoMapper,
) {
    suspend fun getFormLayoutInfo(formId: String): FormLayoutInfo =
        mapper.map(service.getForm2Layout(formId).cacheableData().get())

    /**
     * The address of [zipCode]; hyphens and spaces in it are ignored.
     */
    suspend fun getAddress(zipCode: String): AddressInfo {
        val json = service.getForm2Address(zipCode.filter { it.isDigit() }).cacheableData().get()
        return AddressInfo(
            zipCode = json.zipCode,
            prefecture = json.prefecture,
            city = json.city,
            address1 = json.address1,
            address2 = json.address2,
            address3 = json.address3,
        )
    }

    /**
     * Sends [values] (each input's values under its key) as form [formId]. The server either accepts
     * them or answers with the messages to show under the refused inputs.
     */
    suspend fun sendInputValues(formId: String, values: Map<String, List<String>>): FormSubmitResult {
        val json = service.sendForm2(formId, Form2SubmitRequestBody(formId, values)).cacheableData().get()
        val errors = json.errors.filter { it.messages.isNotEmpty() }
        return if (errors.isEmpty()) {
            FormSubmitResult.Success(json.nextScreenUrl)
        } else {
            FormSubmitResult.ValidationError(
                errors.groupBy({ it.key }, { it.messages }).mapValues { (_, messages) -> messages.flatten() },
            )
        }
    }
}
