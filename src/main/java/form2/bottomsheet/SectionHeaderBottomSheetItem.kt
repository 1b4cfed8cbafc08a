/*
 * Binds a section header row of the selector bottom sheet as a Groupie BindableItem. bind writes
 * the section name in the appearance's text color. It also styles a border view whose height and
 * color come from the appearance and whose visibility follows the visible flag.
 */
package form2.bottomsheet

import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetSectionHeaderBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import com.xwray.groupie.viewbinding.BindableItem

internal class SectionHeaderBottomSheetItem(
    private val sectionName: String,
    private val appearance: BottomSheetAppearance,
    private val visible: Boolean,
) : BindableItem<ItemForm2SelectorComponentBottomSheetSectionHeaderBinding>() {
    override fun getLayout(): Int = R.layout.item_form2_selector_component_bottom_sheet_section_header
    override fun initializeViewBinding(view: View): ItemForm2SelectorComponentBottomSheetSectionHeaderBinding =
        ItemForm2SelectorComponentBottomSheetSectionHeaderBinding.bind(view)
    override fun bind(viewBinding: ItemForm2SelectorComponentBottomSheetSectionHeaderBinding, position: Int) {
        val binding = viewBinding
        // The border binding field is nullable and is asserted with !!, so bind throws if the
        // inflated layout has no border view.
        binding.border!!.apply {
            updateLayoutParams {
                // The border width is applied as the view's height, not its width.
                height = appearance.border.width
            }
            isVisible = visible
            setBackgroundColor(appearance.border.color)
        }
        binding.name.apply {
            text = sectionName
            setTextColor(appearance.text.color)
        }
    }
}
