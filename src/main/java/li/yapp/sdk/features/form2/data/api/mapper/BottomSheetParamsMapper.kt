/*
 * Turns select params into a SelectComponentInfo in two ways. map reads a whole component with its
 * own options and preselection. mapField builds a single select from a fixed list of names for a
 * composite input, as AddressParamsMapper does for the prefecture. mapItem is shared, so option
 * values fall back to their names. BottomSheetShopParamsMapper calls map with the Shop kind and
 * then swaps in its own bottom sheet.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import javax.inject.Inject
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

/**
 * Maps a "select" component, whose options are chosen in a bottom sheet, and the prefecture field of
 * address components.
 */
class BottomSheetParamsMapper @Inject constructor(
    private val application: Application,
) {
    /**
     * [kind] is Normal for plain selects; the shop mapper passes Shop. A multiple select takes
     * maxSelect, with a negative value raised to 0, and a single select always allows one.
     */
    fun map(
        component: Form2LayoutJSON.Component,
        design: Form2Design,
        kind: SelectComponentInfo.Kind = SelectComponentInfo.Kind.Normal,
    ): SelectComponentInfo {
        val params = component.params
        // Options are mapped before the preselection is checked, so selected values are compared
        // with the values after the name fallback. For example, with an item of value "" and name
        // "A" and selected ["A", "X"], a single select keeps ["A"].
        val items = params.items.map { mapItem(it) }
        return SelectComponentInfo(
            key = component.key,
            name = params.name,
            widthPercent = component.widthPercent(),
            required = params.required,
            readonly = params.readonly,
            multipleSelection = params.multiple,
            maxSelectCount = if (params.multiple) params.maxSelect.coerceAtLeast(0) else 1,
            placeholder = params.placeholder,
            kind = kind,
            items = items,
            // Preselected values that are not options are dropped; a single select keeps one.
            selectedList = params.selected
                .filter { value -> items.any { it.value == value } }
                .let { if (params.multiple) it else it.take(1) },
            appearance = SelectComponentInfo.Appearance(
                input = design.input(design.margin(params.marginTop, params.marginBottom)),
                bottomSheet = design.bottomSheet(),
            ),
        )
    }

    /**
     * A single select inside a composite input, offering [names] as both value and name; a value
     * given by the server that is not among them is kept as chosen.
     */
    fun mapField(
        field: Form2LayoutJSON.SubField,
        parentKey: String,
        defaultKey: String,
        readonly: Boolean,
        names: List<String>,
        widthPercent: Float,
        design: Form2Design,
    ): SelectComponentInfo = SelectComponentInfo(
        key = field.key.ifEmpty { "${parentKey}_$defaultKey" },
        name = field.name,
        widthPercent = widthPercent,
        required = field.required,
        readonly = readonly,
        multipleSelection = false,
        maxSelectCount = 1,
        placeholder = field.placeholder,
        kind = SelectComponentInfo.Kind.Normal,
        items = names.map { SelectComponentInfo.Item(it, it, "", "", null) },
        selectedList = listOf(field.value).filter { it.isNotEmpty() },
        appearance = SelectComponentInfo.Appearance(
            input = design.input(design.margin(0f, 0f)),
            bottomSheet = design.bottomSheet(),
        ),
    )

    /**
     * An option's value is its name when the server sends an empty value. It gets a location only
     * when both latitude and longitude are present; one coordinate alone gives none.
     */
    fun mapItem(item: Form2LayoutJSON.Item): SelectComponentInfo.Item {
        val latitude = item.latitude
        val longitude = item.longitude
        return SelectComponentInfo.Item(
            value = item.value.ifEmpty { item.name },
            name = item.name,
            description = item.description,
            sectionName = item.section,
            location = if (latitude != null && longitude != null) {
                SelectComponentInfo.Location(latitude, longitude)
            } else {
                null
            },
        )
    }
}
