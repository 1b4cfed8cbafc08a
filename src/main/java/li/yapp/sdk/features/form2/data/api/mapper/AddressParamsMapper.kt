/*
 * Builds the composite address input from one component. Zip code and city become text fields and
 * prefecture a single select, through the two shared mappers, and all of them get the component's
 * key, read-only flag and width. A zip code, prefecture or city the server leaves out is built
 * from an empty sub-field, while a missing address line gets no field at all. The composite's
 * required flag makes the fixed three required but never touches the address lines.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import javax.inject.Inject
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo

/**
 * Maps an "address" component: zip code, prefecture (a select of the 47 prefectures), city and the
 * address lines the params ask for. Zip code, prefecture and city are always there.
 */
class AddressParamsMapper @Inject constructor(
    private val application: Application,
    private val inputTextParamsMapper: InputTextParamsMapper,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
) {
    fun map(component: Form2LayoutJSON.Component, design: Form2Design): InputAddressComponentInfo {
        val params = component.params
        val key = component.key
        val widthPercent = component.widthPercent()
        val readonly = params.readonly
        val required = params.required
        // A composite marked required makes its three fixed parts required too.
        fun fixed(field: Form2LayoutJSON.SubField?) =
            (field ?: Form2LayoutJSON.SubField()).let { if (required) it.copy(required = true) else it }

        // The composite counts as required when its own flag is set or any sub-field sent is
        // required. For example, required false with only address2 required gives true, and zip
        // code, prefecture and city then keep their own flags. When the mapped zip code field's
        // maxLength is 0 or less, it falls back to ZIP_CODE_LENGTH, so a sub-field sent with
        // maxLength 0 allows 7 characters.
        return InputAddressComponentInfo(
            key = key,
            name = params.name,
            widthPercent = widthPercent,
            required = required || listOfNotNull(
                params.zipCode, params.prefecture, params.city, params.address1, params.address2, params.address3,
            ).any { it.required },
            readonly = readonly,
            autoFillEnabled = params.autoFill,
            zipCodeFieldInfo = inputTextParamsMapper.mapField(
                fixed(params.zipCode), key, "zip_code", readonly,
                InputTextComponentInfo.InputType.Number, widthPercent, design,
            ).let { it.copy(maxLength = it.maxLength.takeIf { length -> length > 0 } ?: ZIP_CODE_LENGTH) },
            prefectureFieldInfo = bottomSheetParamsMapper.mapField(
                fixed(params.prefecture), key, "prefecture", readonly, PREFECTURES, widthPercent, design,
            ),
            cityFieldInfo = inputTextParamsMapper.mapField(
                fixed(params.city), key, "city", readonly,
                InputTextComponentInfo.InputType.Text, widthPercent, design,
            ),
            address1FieldInfo = params.address1?.let {
                // Address lines skip fixed(), so they stay optional unless their own sub-field
                // says required, even when the composite is required.
                inputTextParamsMapper.mapField(it, key, "address1", readonly, InputTextComponentInfo.InputType.Text, widthPercent, design)
            },
            address2FieldInfo = params.address2?.let {
                inputTextParamsMapper.mapField(it, key, "address2", readonly, InputTextComponentInfo.InputType.Text, widthPercent, design)
            },
            address3FieldInfo = params.address3?.let {
                inputTextParamsMapper.mapField(it, key, "address3", readonly, InputTextComponentInfo.InputType.Text, widthPercent, design)
            },
        )
    }

    /**
     * PREFECTURES is passed to mapField as the names, so each option's value and shown name are
     * the same prefecture string. A preset prefecture value outside this list is still kept as
     * chosen.
     */
    companion object {
        /** Digits of a Japanese zip code, written without the hyphen. */
        const val ZIP_CODE_LENGTH = 7

        /** The prefectures in the order of their JIS codes. */
        val PREFECTURES = listOf(
            "北海道", "青森県", "岩手県", "宮城県", "秋田県", "山形県", "福島県",
            "茨城県", "栃木県", "群馬県", "埼玉県", "千葉県", "東京都", "神奈川県",
            "新潟県", "富山県", "石川県", "福井県", "山梨県", "長野県", "岐阜県",
            "静岡県", "愛知県", "三重県", "滋賀県", "京都府", "大阪府", "兵庫県",
            "奈良県", "和歌山県", "鳥取県", "島根県", "岡山県", "広島県", "山口県",
            "徳島県", "香川県", "愛媛県", "高知県", "福岡県", "佐賀県", "長崎県",
            "熊本県", "大分県", "宮崎県", "鹿児島県", "沖縄県",
        )
    }
}
