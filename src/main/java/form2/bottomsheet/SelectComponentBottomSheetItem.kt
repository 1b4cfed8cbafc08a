/*
 * Binds one choice row of a select component's bottom sheet as a Groupie BindableItem. Taps go
 * back to the owning InputSelectComponentItem with the choice and the selected flag fixed when
 * this row was built. The name, the optional description, the check mark and the border are styled
 * from the bottom sheet appearance. The selected flag sets isSelected on both texts and shows or
 * hides the check.
 */
package form2.bottomsheet

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.setTextColor
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import com.xwray.groupie.viewbinding.BindableItem

internal class SelectComponentBottomSheetItem(
    private val inputItem: InputSelectComponentItem,
    private val item: SelectComponentInfo.Item,
    private val selected: Boolean,
    private val appearance: BottomSheetAppearance,
    private val visible: Boolean,
) : BindableItem<ItemForm2SelectorComponentBottomSheetBinding>() {
    override fun getLayout(): Int = R.layout.item_form2_selector_component_bottom_sheet
    override fun initializeViewBinding(view: View): ItemForm2SelectorComponentBottomSheetBinding =
        ItemForm2SelectorComponentBottomSheetBinding.bind(view)
    override fun bind(viewBinding: ItemForm2SelectorComponentBottomSheetBinding, position: Int) {
        val binding = viewBinding
        // Each bind replaces the listener, so a recycled view reports the choice it is currently
        // bound to.
        binding.root.setOnClickListener {
            inputItem.onBottomSheetItemClick(item, selected)
        }
        binding.border!!.apply {
            updateLayoutParams {
                height = appearance.border.width
            }
            isVisible = visible
            setBackgroundColor(appearance.border.color)
        }
        binding.name.apply {
            text = item.name
            textAlignment = appearance.text.align.viewTextAlign
            // Both the plain and the selected text color are passed, and isSelected is set on the
            // same view below.
            setTextColor(appearance.text.color, appearance.selectedTextColor, null)
            // Keeps the current typeface and changes only its style, taken from the weight.
            setTypeface(typeface, appearance.text.weight.viewStyle)
            isSelected = selected
            textSize = appearance.text.size
        }
        binding.description.apply {
            text = item.description
            textAlignment = appearance.secondaryText.align.viewTextAlign
            setTextColor(appearance.secondaryText.color, appearance.selectedTextColor, null)
            setTypeface(typeface, appearance.secondaryText.weight.viewStyle)
            // An empty description sets the view to GONE, so it takes no space in the row.
            isVisible = item.description.isNotEmpty()
            isSelected = selected
            textSize = appearance.secondaryText.size
        }
        binding.check!!.apply {
            // Keeps its space in the layout when the item is not selected
            isInvisible = !selected
            imageTintList = ColorStateList.valueOf(appearance.selectedTextColor)
        }
    }
}
