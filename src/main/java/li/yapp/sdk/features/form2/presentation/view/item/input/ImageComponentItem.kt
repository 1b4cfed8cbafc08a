/*
 * Shows one form image, taking top and bottom margins, horizontal gravity and a width weight from
 * the component's appearance, then loading the image from its URL.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.loadImage
import li.yapp.sdk.databinding.ItemForm2ImageComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo

internal class ImageComponentItem(
    private val imageComponentInfo: ImageComponentInfo,
) : BaseComponentItem<ItemForm2ImageComponentBinding>(imageComponentInfo) {

    /**
     * Only delegates to onBind, and position is not used.
     */
    override fun bind(viewBinding: ItemForm2ImageComponentBinding, position: Int) {
        onBind(viewBinding)
    }

    private fun onBind(binding: ItemForm2ImageComponentBinding) {
        binding.linearLayout.let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).also { layoutParams ->
                layoutParams.topMargin = imageComponentInfo.appearance.margin.top
                // The params are changed in place and then reassigned so the view requests a
                // layout with the new margins.
                layoutParams.bottomMargin = imageComponentInfo.appearance.margin.bottom
                it.layoutParams = layoutParams
            }
            it.gravity = imageComponentInfo.appearance.align.viewGravity
        }
        binding.image.also { imageView ->
            (imageView.layoutParams as LinearLayout.LayoutParams).also {
                // The image's size along the LinearLayout's orientation comes from this weight,
                // shared out against the layout's weightSum or other weights.
                it.weight = imageComponentInfo.appearance.width
                imageView.layoutParams = it
            }
        }
        binding.image.loadImage(imageComponentInfo.imageUrl)
    }

    override fun initializeViewBinding(view: View) = ItemForm2ImageComponentBinding.bind(view)

    override fun getLayout() = R.layout.item_form2_image_component
}
