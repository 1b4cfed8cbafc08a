/*
 * Shows the list screen's page title as a Groupie header item, taking the text, alignment, color,
 * weight and size from the list screen appearance; it sets no click handlers or observers, so
 * there is no state to undo on unbind.
 */
package li.yapp.sdk.features.form2.presentation.view.item.list

import android.view.View
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2ListHeaderBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import com.xwray.groupie.viewbinding.BindableItem

class ListHeaderItem(viewModel: Form2ViewModel, private val appearance: ListScreenAppearance) : BindableItem<ItemForm2ListHeaderBinding>() {

    /**
     * Each bind rewrites every title property, so a recycled view keeps nothing from an earlier
     * item.
     */
    override fun bind(viewBinding: ItemForm2ListHeaderBinding, position: Int) {
        viewBinding.pageTitle.apply {
            text = appearance.titleString
            textAlignment = appearance.title.align.viewTextAlign
            setTextColor(appearance.title.color)
            setTypeface(typeface, appearance.title.weight.viewStyle)
            setTextSize(appearance.title.size)
        }
    }

    override fun getLayout(): Int = R.layout.item_form2_list_header

    override fun initializeViewBinding(view: View): ItemForm2ListHeaderBinding = ItemForm2ListHeaderBinding.bind(view)
}
