package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2TextComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo

/**
 * A text of a page (a heading or an explanation).
 */
internal class TextComponentItem(
    private val textComponentInfo: TextComponentInfo,
) : BaseComponentItem<ItemForm2TextComponentBinding>(textComponentInfo) {

    override fun bind(viewBinding: ItemForm2TextComponentBinding, position: Int) {
        viewBinding.text.apply {
            // Set on every bind, because a recycled view keeps the previous item's margins.
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = textComponentInfo.appearance.margin.top
                bottomMargin = textComponentInfo.appearance.margin.bottom
            }
            text = textComponentInfo.text
            applyTextAppearance(textComponentInfo.appearance.text)
        }
    }

    override fun initializeViewBinding(view: View) = ItemForm2TextComponentBinding.bind(view)

    override fun getLayout() = R.layout.item_form2_text_component
}
