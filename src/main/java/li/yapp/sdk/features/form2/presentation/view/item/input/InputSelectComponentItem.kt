package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import form2.bottomsheet.SectionHeaderBottomSheetItem
import form2.bottomsheet.SelectComponentBottomSheetItem
import form2.bottomsheet.collapseSelection
import form2.bottomsheet.selectMaxErrorCollapse
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputSelectComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * A select: the field shows the names of the chosen options, and focusing it opens the option sheet
 * on the input pages. A single choice collapses the sheet once made; a multiple one takes at most
 * maxSelectCount options.
 */
internal open class InputSelectComponentItem(
    info: SelectComponentInfo,
    val viewModel: Form2ViewModel,
    protected val lifecycleOwner: LifecycleOwner,
) : BaseInputComponentItem<ItemForm2InputSelectComponentBinding>(info) {

    override val hasKeyboardInput = false

    /** The select with the choice shown now. */
    var selectInfo: SelectComponentInfo = info
        private set

    var binding: ItemForm2InputSelectComponentBinding? = null
        private set

    /** Carries the expand and collapse requests of the sheet shown for this select, if any. */
    var bottomSheetActionChannel: Channel<Form2ViewModel.BottomSheet.Action>? = null
        private set

    /** The rows of this select's sheet. */
    private val sheetAdapter = GroupAdapter<com.xwray.groupie.GroupieViewHolder>()

    private var errorMessages: LiveData<List<String>>? = null

    private val errorObserver = Observer<List<String>> { messages ->
        binding?.let { bindInputErrors(it.root, it.errorMessage, messages, selectInfo.appearance.input) }
    }

    override fun bind(viewBinding: ItemForm2InputSelectComponentBinding) {
        binding = viewBinding
        val appearance = selectInfo.appearance.input
        bindInputHeader(viewBinding.root, viewBinding.name, viewBinding.labelRequired, selectInfo.name, selectInfo.required, appearance)
        showValue(viewBinding)
        viewBinding.selectContainer.apply {
            setBackgroundShape(appearance.inputBackground)
            isEnabled = !readonly
            isFocusable = !readonly
            isFocusableInTouchMode = !readonly
            setOnClickListener { openBottomSheet() }
            setOnFocusChangeListener { _, hasFocus ->
                setBackgroundShape(if (hasFocus) appearance.inputFocusedBackground else appearance.inputBackground)
                if (hasFocus) {
                    viewModel.onComponentFocused(selectInfo)
                    openBottomSheet()
                } else {
                    viewModel.hideBottomSheet(selectInfo)
                    viewModel.onComponentLostFocus(selectInfo)
                }
            }
        }
        errorMessages = viewModel.errorMessageForComponent(selectInfo).also {
            it.observe(lifecycleOwner, errorObserver)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemForm2InputSelectComponentBinding>) {
        viewHolder.binding.selectContainer.onFocusChangeListener = null
        errorMessages?.removeObserver(errorObserver)
        errorMessages = null
        binding = null
        super.unbind(viewHolder)
    }

    private fun showValue(binding: ItemForm2InputSelectComponentBinding) {
        val appearance = selectInfo.appearance.input
        val displayText = selectInfo.getDisplayText(binding.root.context)
        binding.value.apply {
            applyTextAppearance(appearance.input)
            if (displayText.isEmpty()) {
                text = selectInfo.placeholder
                setTextColor(appearance.placeholderColor)
            } else {
                text = displayText
            }
        }
    }

    /** Shows the option sheet of this select. */
    fun openBottomSheet() {
        if (readonly) return
        refreshBottomSheet()
        val channel = Channel<Form2ViewModel.BottomSheet.Action>(Channel.UNLIMITED)
        bottomSheetActionChannel?.close()
        bottomSheetActionChannel = channel
        viewModel.showBottomSheet(selectInfo, listOf(sheetAdapter), selectInfo.appearance.bottomSheet, channel)
    }

    /** Rebuilds the sheet's rows, which show the selection they were built with. */
    protected fun refreshBottomSheet() {
        sheetAdapter.update(buildBottomSheetRows())
    }

    /**
     * The option rows, under a heading per section name; a divider under each row but the last.
     */
    protected open fun buildBottomSheetRows(): List<Group> = optionRows(selectInfo.items)

    protected fun optionRows(items: List<SelectComponentInfo.Item>): List<Group> {
        val appearance = selectInfo.appearance.bottomSheet
        val rows = mutableListOf<Group>()
        var section: String? = null
        items.forEachIndexed { index, item ->
            if (item.sectionName.isNotEmpty() && item.sectionName != section) {
                rows.add(SectionHeaderBottomSheetItem(item.sectionName, appearance, rows.isNotEmpty()))
            }
            section = item.sectionName
            rows.add(
                SelectComponentBottomSheetItem(
                    this,
                    item,
                    selectInfo.selectedList.contains(item.value),
                    appearance,
                    index < items.lastIndex,
                ),
            )
        }
        return rows
    }

    /**
     * An option row was tapped; [selected] is whether it was chosen before the tap. A single select
     * takes the option and collapses the sheet; a multiple one adds or removes it, unless that
     * would pass maxSelectCount, which is told instead.
     */
    fun onBottomSheetItemClick(item: SelectComponentInfo.Item, selected: Boolean) {
        val current = selectInfo.selectedList
        val newList = if (selectInfo.multipleSelection) {
            if (selected) {
                current - item.value
            } else if (selectInfo.maxSelectCount > 0 && current.size >= selectInfo.maxSelectCount) {
                lifecycleOwner.lifecycleScope.launch { selectMaxErrorCollapse(this@InputSelectComponentItem) }
                return
            } else {
                current + item.value
            }
        } else {
            listOf(item.value)
        }
        selectInfo = selectInfo.copy(selectedList = newList)
        binding?.let { showValue(it) }
        viewModel.onInputValueChanged(selectInfo)
        refreshBottomSheet()
        if (!selectInfo.multipleSelection) {
            lifecycleOwner.lifecycleScope.launch { collapseSelection(this@InputSelectComponentItem) }
        }
    }

    override fun update(info: InputComponentInfo) {
        if (info !is SelectComponentInfo || info.key != selectInfo.key) return
        selectInfo = info
        binding?.let { showValue(it) }
        refreshBottomSheet()
    }

    override fun requestFocus() {
        binding?.selectContainer?.requestFocus() ?: super.requestFocus()
    }

    override fun initializeViewBinding(view: View) = ItemForm2InputSelectComponentBinding.bind(view)

    override fun getLayout() = R.layout.item_form2_input_select_component
}
