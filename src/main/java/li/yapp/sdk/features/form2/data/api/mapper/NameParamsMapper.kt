/*
 * Builds each inner field through InputTextParamsMapper.mapField with the component key as parent
 * key, so a keyless field is sent as, say, "name1_last_name". Every field gets the component's
 * readonly flag and half its width. Family and given name always get a field; the readings get one
 * only when the params hold them.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import javax.inject.Inject
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo

/**
 * Maps a "name" component: family and given name side by side, and their readings (katakana) when
 * the params give those fields.
 */
class NameParamsMapper @Inject constructor(
    private val application: Application,
    private val inputTextParamsMapper: InputTextParamsMapper,
) {
    fun map(component: Form2LayoutJSON.Component, design: Form2Design): InputNameComponentInfo {
        val params = component.params
        val key = component.key
        val readonly = params.readonly
        val required = params.required
        // Each name field takes half of the component's width.
        val halfWidth = component.widthPercent() / 2f
        // A missing field becomes a default SubField. When the component is required, each field
        // is copied with required set; otherwise it keeps its own flag. A width of 60 gives 0.6,
        // so each field takes 0.3.
        fun field(field: Form2LayoutJSON.SubField?, defaultKey: String, type: InputTextComponentInfo.InputType) =
            inputTextParamsMapper.mapField(
                (field ?: Form2LayoutJSON.SubField()).let { if (required) it.copy(required = true) else it },
                key, defaultKey, readonly, type, halfWidth, design,
            )

        // Read once so the same values feed both the required check and the optional reading
        // fields.
        val lastNameKana = params.lastNameKana
        val firstNameKana = params.firstNameKana
        // required holds if the component says so or any present field does. For example, a
        // component marked false whose given-name reading is required comes out true.
        // listOfNotNull skips absent readings.
        return InputNameComponentInfo(
            key = key,
            name = params.name,
            widthPercent = component.widthPercent(),
            required = required || listOfNotNull(
                params.lastName, params.firstName, lastNameKana, firstNameKana,
            ).any { it.required },
            readonly = readonly,
            lastNameFieldInfo = field(params.lastName, "last_name", InputTextComponentInfo.InputType.Text),
            firstNameFieldInfo = field(params.firstName, "first_name", InputTextComponentInfo.InputType.Text),
            lastNameKanaFieldInfo = lastNameKana?.let {
                // A keyless reading field is sent as "<key>_last_name_kana" and takes katakana
                // input.
                field(it, "last_name_kana", InputTextComponentInfo.InputType.Katakana)
            },
            firstNameKanaFieldInfo = firstNameKana?.let {
                field(it, "first_name_kana", InputTextComponentInfo.InputType.Katakana)
            },
        )
    }
}
