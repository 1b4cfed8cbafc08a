/*
 * Binds a row with a message and a button in the shop selector bottom sheet as a Groupie
 * BindableItem. The message's text is only styled here. The button gets its start icon from a URL,
 * its text style and a background shape from BottomSheetAppearance.Empty, and its taps go to the
 * owning InputShopSelectComponentItem through onEmptyButtonClick.
 */
package form2.bottomsheet

import android.view.View
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.setDrawableStartUri
import li.yapp.sdk.databinding.ItemForm2ShopSelectorComponentBottomSheetEmptyBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.presentation.view.item.input.InputShopSelectComponentItem
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import com.xwray.groupie.viewbinding.BindableItem

internal class ShopSelectorEmptyBottomSheetItem(
    private val item: InputShopSelectComponentItem,
    private val appearance: BottomSheetAppearance.Empty,
) : BindableItem<ItemForm2ShopSelectorComponentBottomSheetEmptyBinding>() {
    override fun getLayout(): Int = R.layout.item_form2_shop_selector_component_bottom_sheet_empty
    override fun initializeViewBinding(view: View): ItemForm2ShopSelectorComponentBottomSheetEmptyBinding =
        ItemForm2ShopSelectorComponentBottomSheetEmptyBinding.bind(view)

    override fun bind(viewBinding: ItemForm2ShopSelectorComponentBottomSheetEmptyBinding, position: Int) {
        val binding = viewBinding
        binding.message.apply {
            textAlignment = appearance.text.align.viewTextAlign
            setTextColor(appearance.text.color)
            setTypeface(typeface, appearance.text.weight.viewStyle)
            textSize = appearance.text.size
        }
        // The button binding field is nullable and is asserted with !!, so bind throws when the
        // layout has no button.
        binding.button!!.apply {
            setDrawableStartUri(appearance.button.iconUrl, null, null, null, null, null)
            textAlignment = appearance.button.text.align.viewTextAlign
            setTextColor(appearance.button.text.color)
            setTypeface(typeface, appearance.button.text.weight.viewStyle)
            setBackgroundShape(appearance.button.background)
            // Clips drawing to the view's outline, which by default comes from the background
            // shape set on the line before.
            clipToOutline = true
            textSize = appearance.button.text.size
            // Re-set on every bind, so a recycled view calls the item it is now bound to.
            setOnClickListener {
                item.onEmptyButtonClick()
            }
        }
    }
}
