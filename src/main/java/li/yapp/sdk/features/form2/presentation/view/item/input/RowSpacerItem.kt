package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2RowSpacerBinding
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo

/**
 * The empty rest of a page row whose components take less than the whole width, so that the next
 * row starts on a line of its own.
 */
internal class RowSpacerItem(
    widthPercent: Float,
) : BaseComponentItem<ItemForm2RowSpacerBinding>(Space(widthPercent)) {

    override fun bind(viewBinding: ItemForm2RowSpacerBinding, position: Int) {}

    override fun initializeViewBinding(view: View) = ItemForm2RowSpacerBinding.bind(view)

    override fun getLayout() = R.layout.item_form2_row_spacer

    private data class Space(override val widthPercent: Float) : ComponentInfo {
        override val key: String
            get() = ""
    }
}
