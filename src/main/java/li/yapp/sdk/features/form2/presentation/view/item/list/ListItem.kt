/*
 * Binds one form input component as a row of the list screen, showing its name, labels, entered
 * value, error messages and an edit button, all styled from the appearance. A composite component
 * with no display text of its own is split: its first sub-component that has a value fills the
 * main row, and each further one with a value is inflated as a compact sub row inside it. bindItem
 * does the per-row work and starts observing the component's error-message LiveData, which it
 * stores as a view tag. unbind reads those tags from the main row and its sub rows to remove the
 * observers, so bind and unbind must come in pairs.
 */
package li.yapp.sdk.features.form2.presentation.view.item.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.setGoneIfEmpty
import li.yapp.sdk.databinding.ItemForm2ListBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2Action
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class ListItem(
    private val componentInfo: InputComponentInfo,
    private val viewModel: Form2ViewModel,
    private val appearance: ListScreenAppearance,
    private val lifecycleOwner: LifecycleOwner,
) : BindableItem<ItemForm2ListBinding>() {

    /**
     * The views from the last bind, kept so unbind can reach the row and its sub rows; null while
     * the item is unbound.
     */
    var binding: ItemForm2ListBinding? = null

    override fun bind(viewBinding: ItemForm2ListBinding, position: Int) {
        val context = viewBinding.root.context
        binding = viewBinding
        // A recycled view may still hold sub rows from an earlier bind; clearing them first keeps
        // them from piling up.
        viewBinding.subComponents.removeAllViews()
        val info = componentInfo
        val appearance = appearance
        // Example: a composite with empty display text and sub-components A (with a value), B
        // (empty) and C (with a value) filters to [A, C]; A fills this row and C becomes one sub
        // row. If no sub-component has a value, the composite itself is bound.
        if ((info is CompositeInputComponentInfo) && (info.getDisplayText(context).isEmpty())) {
            val inputComponents =
                info.inputComponents.filter { component -> component.hasValue() }
            val first = inputComponents.firstOrNull()
            bindItem(viewBinding, first ?: info, appearance, false)
            // A single sub-component with a value needs no sub rows, because it already fills the
            // main row.
            if (inputComponents.size >= 2) {
                val subComponents = inputComponents.drop(1)
                subComponents.forEach { subInfo ->
                    val binding = ItemForm2ListBinding.inflate(LayoutInflater.from(context), viewBinding.subComponents, false)
                    // Sub rows get the dimension resource as top margin, 0 as the second margin
                    // value, and zero padding on every side.
                    val subAppearance =
                        appearance.copy(
                            itemMargin =
                                MarginAppearance(
                                    context.resources.getDimensionPixelSize(
                                        R.dimen.form2_list_sub_component_top_margin,
                                    ),
                                    0,
                                ),
                            itemPadding = PaddingAppearance(0, 0, 0, 0),
                        )
                    bindItem(binding, subInfo, subAppearance, true)
                    viewBinding.subComponents.addView(binding.root)
                }
            }
        } else {
            bindItem(viewBinding, info, appearance, false)
        }
    }

    override fun initializeViewBinding(view: View): ItemForm2ListBinding =
        ItemForm2ListBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_form2_list

    override fun unbind(viewHolder: GroupieViewHolder<ItemForm2ListBinding>) {
        super.unbind(viewHolder)

        // Each row root, main or sub, carries the LiveData that bindItem observed; removing its
        // observers for the lifecycle owner stops updates into views that are about to be reused.
        binding
            ?.let { bd ->
                (listOf(bd.root) + bd.subComponents.children)
                    .forEach { view ->
                        (view.getTag(R.id.form2ErrorMessagesLiveData) as? LiveData<*>)
                            ?.removeObservers(lifecycleOwner)
                        // Clearing the tag stops a later unbind from acting on a LiveData from an
                        // earlier bind.
                        view.setTag(R.id.form2ErrorMessagesLiveData, null)
                    }
            }
        binding = null
    }

    /**
     * Styles one row from the given appearance and info, sets its click and visibility rules, and
     * starts observing the info's error messages. isSubComponent hides the readonly note, the edit
     * button and the error text on sub rows.
     */
    fun bindItem(
        binding: ItemForm2ListBinding,
        info: InputComponentInfo,
        appearance: ListScreenAppearance,
        isSubComponent: Boolean,
    ) {
        val context = binding.root.context
        binding.root.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = appearance.itemMargin.top
                bottomMargin = appearance.itemMargin.bottom
            }
            // The listener is built from the item's own componentInfo, not from the info argument,
            // so a click on any row of a split composite edits the composite. When componentInfo
            // is readonly, the listener is null and a click does nothing.
            setOnClickListener(
                componentInfo
                    .takeUnless { it.readonly }
                    ?.let { clickedInfo ->
                        View.OnClickListener {
                            viewModel.emitAction(Form2Action.ListScreen.EditComponent(clickedInfo))
                        }
                    },
            )
            setPadding(
                appearance.itemPadding.left,
                appearance.itemPadding.top,
                appearance.itemPadding.right,
                appearance.itemPadding.bottom,
            )
        }

        binding.errorMessage.apply {
            textAlignment = appearance.error.text.align.viewTextAlign
            setTextColor(appearance.error.text.color)
            setTypeface(typeface, appearance.error.text.weight.viewStyle)
            setGoneIfEmpty()
            setTextSize(appearance.error.text.size)
        }
        binding.name.apply {
            text = info.name
            textAlignment = appearance.itemTitle.align.viewTextAlign
            setTextColor(appearance.itemTitle.color)
            setTypeface(typeface, appearance.itemTitle.weight.viewStyle)
            // Without a displayed value, the name uses the separate itemTitleSizeForNoValue size.
            if (info.getDisplayText(context).isEmpty()) {
                setTextSize(appearance.itemTitleSizeForNoValue)
            } else {
                setTextSize(appearance.itemTitle.size)
            }
        }
        binding.labelMultipleSelection.apply {
            textAlignment = appearance.itemLabelMultipleText.align.viewTextAlign
            setTextColor(appearance.itemLabelMultipleText.color)
            setTypeface(typeface, appearance.itemLabelMultipleText.weight.viewStyle)
            visibility = if (info.multipleSelection) View.VISIBLE else View.GONE
            setBackgroundShape(appearance.itemLabelMultipleBackground)
            setTextSize(appearance.itemLabelMultipleText.size)
        }
        binding.labelRequired.apply {
            textAlignment = appearance.itemLabelRequiredText.align.viewTextAlign
            setTextColor(appearance.itemLabelRequiredText.color)
            setTypeface(typeface, appearance.itemLabelRequiredText.weight.viewStyle)
            visibility = if (info.required) View.VISIBLE else View.GONE
            setBackgroundShape(appearance.itemLabelRequiredBackground)
            setTextSize(appearance.itemLabelRequiredText.size)
        }
        binding.inputValue.apply {
            text = info.getDisplayText(context)
            textAlignment = appearance.itemInputValue.align.viewTextAlign
            setTextColor(appearance.itemInputValue.color)
            setTypeface(typeface, appearance.itemInputValue.weight.viewStyle)
            setGoneIfEmpty()
            setTextSize(appearance.itemInputValue.size)
        }
        // The sub-row container and the spacer follow the bound info's display text; for a split
        // composite, that is the text of the first sub-component with a value.
        binding.subComponents.isGone = info.getDisplayText(context).isEmpty()
        binding.labelMessageForReadonly.apply {
            setTextColor(appearance.itemInputValue.color)
            // The readonly note appears only on a main row whose info is readonly.
            visibility = if (isSubComponent || !info.readonly) View.GONE else View.VISIBLE
        }
        binding.space.isGone = info.getDisplayText(context).isEmpty()
        binding.btnEdit.apply {
            text = appearance.editButtonTextString
            textAlignment = appearance.editButtonText.align.viewTextAlign
            setTextColor(appearance.editButtonText.color)
            setTypeface(typeface, appearance.editButtonText.weight.viewStyle)
            // Example: an editable main row with display text shows the button; making it
            // readonly, a sub row or empty hides it.
            visibility = if (info.readonly || isSubComponent || info.getDisplayText(context).isEmpty()) View.GONE else View.VISIBLE
            setTextSize(appearance.editButtonText.size)
        }

        // The observer is tied to the lifecycle owner, so it stays registered until unbind removes
        // it or the owner is destroyed.
        val liveData = viewModel.errorMessageForComponent(info)
        liveData.observe(
            lifecycleOwner,
            { errorMessages ->
                binding.run {
                    errorMessage.apply {
                        text =
                            errorMessages.takeIf { !isSubComponent }?.takeIf { it.isNotEmpty() }
                                ?.joinToString(separator = "\n")
                        setGoneIfEmpty()
                    }
                    labelMessageForReadonly.apply {
                        visibility =
                            if (isSubComponent || !info.readonly) View.GONE else View.VISIBLE
                    }
                    // Margins are set again on every emission: sub rows get the dimension resource
                    // as top margin and zero bottom margin, and main rows get the appearance
                    // margins.
                    root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin =
                            if (isSubComponent) {
                                context.resources.getDimensionPixelSize(R.dimen.form2_list_sub_component_top_margin)
                            } else {
                                appearance.itemMargin.top
                            }
                        bottomMargin = if (isSubComponent) 0 else appearance.itemMargin.bottom
                    }
                }
            },
        )
        // Kept on the view so that unbind can remove the observer again.
        binding.root.setTag(
            R.id.form2ErrorMessagesLiveData,
            liveData,
        )
    }
}
