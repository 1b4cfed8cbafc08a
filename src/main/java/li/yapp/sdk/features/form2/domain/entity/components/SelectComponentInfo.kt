package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context
import java.io.Serializable
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputComponentAppearance

/**
 * A choice among [items], made in a bottom sheet. [selectedList] holds the values of the chosen
 * items; [maxSelectCount] limits a multiple selection (0 means no limit).
 */
data class SelectComponentInfo(
    override val key: String,
    override val name: String,
    override val widthPercent: Float,
    override val required: Boolean,
    override val readonly: Boolean,
    override val multipleSelection: Boolean,
    val maxSelectCount: Int,
    val placeholder: String,
    val kind: Kind,
    val items: List<Item>,
    val selectedList: List<String>,
    val appearance: Appearance,
) : InputComponentInfo {

    /** [Shop] offers the app's shops, which the sheet can order by distance. */
    enum class Kind {
        Normal,
        Shop,
    }

    /**
     * One option. Options with the same [sectionName] are listed under that heading ("" for
     * none); [location] is set for shops only.
     */
    data class Item(
        val value: String,
        val name: String,
        val description: String,
        val sectionName: String,
        val location: Location?,
    ) : Serializable

    data class Location(
        val latitude: Double,
        val longitude: Double,
    ) : Serializable

    data class Appearance(
        val input: InputComponentAppearance,
        val bottomSheet: BottomSheetAppearance,
    ) : Serializable

    /** The chosen items, in the order of [items]. */
    val selectedItems: List<Item>
        get() = items.filter { selectedList.contains(it.value) }

    override fun hasValue(): Boolean = selectedList.isNotEmpty()

    /** Names of the chosen items, comma separated; a value with no item shows as itself. */
    override fun getDisplayText(context: Context): String =
        selectedList.joinToString(", ") { value -> items.firstOrNull { it.value == value }?.name ?: value }

    override fun getInputValues(): Map<String, List<String>> = mapOf(key to selectedList)
}
