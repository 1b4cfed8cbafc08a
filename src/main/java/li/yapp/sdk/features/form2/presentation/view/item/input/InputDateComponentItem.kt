/*
 * Shows one field of a date component as a date box, a time box or both, backed by a private copy
 * of the field. A tap or a gain of focus opens the system date or time picker. The picked value
 * replaces the copy, is shown, then is reported with onInputValueChanged. The update method takes
 * changes from outside for the same key only. While bound, the item observes the component's error
 * messages and removes that observer in unbind.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import android.widget.EditText
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.xwray.groupie.viewbinding.GroupieViewHolder
import java.util.Calendar
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.InputComponentAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * One picker of a date component: a date field, a time field or both, by the field's type. Tapping
 * a field opens the system's date or time picker; no keyboard is shown.
 */
internal class InputDateComponentItem(
    field: InputDateComponentInfo.Field,
    private val appearance: InputComponentAppearance,
    val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : BaseInputComponentItem<ItemForm2InputDateComponentBinding>(field) {

    /**
     * No keyboard is needed; values come only from the pickers.
     */
    override val hasKeyboardInput = false

    /** The field with the value shown now. */
    var fieldInfo: InputDateComponentInfo.Field = field
        /**
         * Changed only by setValue, from a picker, or by update, from outside.
         */
        private set

    /**
     * Non-null between bind and unbind; pickers and focus handling do nothing without it.
     */
    var binding: ItemForm2InputDateComponentBinding? = null
        private set

    /**
     * Kept so that unbind removes the observer from the same LiveData it was added to.
     */
    private var errorMessages: LiveData<List<String>>? = null

    /**
     * Messages that arrive after unbind are ignored, because binding is null by then.
     */
    private val errorObserver = Observer<List<String>> { messages ->
        binding?.let { bindInputErrors(it.root, it.errorMessage, messages, appearance) }
    }

    override fun bind(viewBinding: ItemForm2InputDateComponentBinding) {
        binding = viewBinding
        bindInputHeader(viewBinding.root, viewBinding.name, viewBinding.labelRequired, fieldInfo.name, fieldInfo.required, appearance)
        viewBinding.editContainer.apply {
            setBackgroundShape(appearance.inputBackground)
            // A tap beside the fields focuses the first one shown, unless one has the focus already.
            setOnClickListener {
                if (!hasFocus()) {
                    // Picks the first visible EditText in child order.
                    children.filterIsInstance<EditText>().find { it.visibility == View.VISIBLE }?.requestFocus()
                }
            }
        }
        val type = fieldInfo.type
        // A Time field hides the date box and a Date field hides the time box; any other type
        // shows both.
        viewBinding.dateEdit.setUp(type != InputDateComponentInfo.Field.Type.Time) { pickDate() }
        viewBinding.timeEdit.setUp(type != InputDateComponentInfo.Field.Type.Date) { pickTime() }
        showValue(viewBinding)
        errorMessages = viewModel.errorMessageForComponent(fieldInfo).also {
            it.observe(lifecycleOwner, errorObserver)
        }
    }

    private fun EditText.setUp(visible: Boolean, pick: () -> Unit) {
        isVisible = visible
        // No soft keyboard and no key listener, so the text changes only through setText in
        // showValue.
        showSoftInputOnFocus = false
        keyListener = null
        isEnabled = !readonly
        applyTextAppearance(appearance.input)
        setHintTextColor(appearance.placeholderColor)
        setOnClickListener { pick() }
        // The background follows the container's focus, not just this box's. Lost focus is
        // reported only once neither box has it.
        setOnFocusChangeListener { _, hasFocus ->
            val container = binding?.editContainer ?: return@setOnFocusChangeListener
            container.setBackgroundShape(if (container.hasFocus()) appearance.inputFocusedBackground else appearance.inputBackground)
            if (hasFocus) {
                viewModel.onComponentFocused(fieldInfo)
                // Gaining focus also opens the picker, so focusing a field from code shows the
                // dialog too.
                pick()
            } else if (!container.hasFocus()) {
                viewModel.onComponentLostFocus(fieldInfo)
            }
        }
    }

    /**
     * Focus listeners are removed so a recycled view stops calling into this item.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemForm2InputDateComponentBinding>) {
        viewHolder.binding.dateEdit.onFocusChangeListener = null
        viewHolder.binding.timeEdit.onFocusChangeListener = null
        errorMessages?.removeObserver(errorObserver)
        errorMessages = null
        binding = null
        super.unbind(viewHolder)
    }

    /**
     * Both boxes format the same Date; a null value empties them and leaves the placeholder hint
     * visible.
     */
    private fun showValue(binding: ItemForm2InputDateComponentBinding) {
        val context = binding.root.context
        val value = fieldInfo.value
        binding.dateEdit.setText(value?.let { DateFormat.getLongDateFormat(context).format(it) }.orEmpty())
        binding.timeEdit.setText(value?.let { DateFormat.getTimeFormat(context).format(it) }.orEmpty())
        // The placeholder goes to the first field shown.
        val placeholderField = if (fieldInfo.type == InputDateComponentInfo.Field.Type.Time) binding.timeEdit else binding.dateEdit
        placeholderField.hint = fieldInfo.placeholder
    }

    /** The value, else now (clamped to the field's bounds), as a calendar to start a picker from. */
    private fun startCalendar(): Calendar = Calendar.getInstance().apply {
        val now = System.currentTimeMillis()
        val min = fieldInfo.min?.time ?: Long.MIN_VALUE
        val max = fieldInfo.max?.time ?: Long.MAX_VALUE
        timeInMillis = fieldInfo.value?.time ?: now.coerceIn(min, max)
    }

    /**
     * The calendar keeps the time of day it started with, so a date-and-time field keeps its time
     * when only the date changes.
     */
    private fun pickDate() {
        val context = binding?.root?.context ?: return
        val calendar = startCalendar()
        DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // A pure Date field is stored at midnight; seconds and milliseconds are zeroed for
                // every type.
                if (fieldInfo.type == InputDateComponentInfo.Field.Type.Date) {
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                }
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                setValue(calendar)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        ).apply {
            // The bounds limit only the dates offered; the time picker is given none.
            fieldInfo.min?.let { datePicker.minDate = it.time }
            fieldInfo.max?.let { datePicker.maxDate = it.time }
        }.show()
    }

    /**
     * Keeps the calendar's date and replaces only the hour and minute.
     */
    private fun pickTime() {
        val context = binding?.root?.context ?: return
        val calendar = startCalendar()
        TimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                setValue(calendar)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(context),
        ).show()
    }

    /**
     * The copy is replaced first, so showValue and the view model both see the new value.
     */
    private fun setValue(calendar: Calendar) {
        fieldInfo = fieldInfo.copy(value = calendar.time)
        binding?.let { showValue(it) }
        viewModel.onInputValueChanged(fieldInfo)
    }

    override fun update(info: InputComponentInfo) {
        // Info of another type or key is ignored, since every item receives every update.
        if (info !is InputDateComponentInfo.Field || info.key != fieldInfo.key) return
        fieldInfo = info
        binding?.let { showValue(it) }
    }

    /**
     * Focuses the first box shown, the same one that carries the placeholder; without a binding it
     * falls back to the base behaviour.
     */
    override fun requestFocus() {
        val binding = binding ?: return super.requestFocus()
        val field = if (fieldInfo.type == InputDateComponentInfo.Field.Type.Time) binding.timeEdit else binding.dateEdit
        field.requestFocus()
    }

    override fun initializeViewBinding(view: View) = ItemForm2InputDateComponentBinding.bind(view)

    override fun getLayout() = R.layout.item_form2_input_date_component
}
