/*
 * Binds one text input of a form to Form2ViewModel as a Groupie row. bind wires the EditText's
 * listeners, text watcher, barcode button and message observer, and unbind removes them all so the
 * view can be recycled for another row. textInfo holds the latest value and is the copy passed to
 * the view model on each change. That value changes in three ways: through typing, through
 * updateText for a barcode, and through update for values the view model sets elsewhere. Without a
 * binding, updateText and update only change textInfo, and requestFocus falls back to the base
 * class.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.xwray.groupie.viewbinding.GroupieViewHolder
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * A text input. Each change of the text goes to the view model at once; leaving the field shows
 * all its messages. The keyboard's action moves on to the next input ([onEditorNext]).
 */
internal class InputTextComponentItem(
    info: InputTextComponentInfo,
    val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onEditorNext: (BaseInputComponentItem<*>) -> Unit,
) : BaseInputComponentItem<ItemForm2InputTextComponentBinding>(info) {

    /** The input with the value shown now. */
    var textInfo: InputTextComponentInfo = info
        private set

    /**
     * Set only between bind and unbind; the view is touched only while it is non-null.
     */
    var binding: ItemForm2InputTextComponentBinding? = null
        private set

    /**
     * Kept so unbind removes the exact watcher that doAfterTextChanged added; otherwise a recycled
     * EditText would keep reporting edits to this item.
     */
    private var textWatcher: TextWatcher? = null

    private var errorMessages: LiveData<List<String>>? = null

    /**
     * One instance is needed so removeObserver in unbind matches the observer added in bind;
     * messages arriving while unbound are ignored.
     */
    private val errorObserver = Observer<List<String>> { messages ->
        binding?.let { bindInputErrors(it.root, it.errorMessage, messages, textInfo.appearance) }
    }

    override fun bind(viewBinding: ItemForm2InputTextComponentBinding) {
        binding = viewBinding
        val appearance = textInfo.appearance
        bindInputHeader(viewBinding.root, viewBinding.name, viewBinding.labelRequired, textInfo.name, textInfo.required, appearance)

        viewBinding.inputContainer.setBackgroundShape(appearance.inputBackground)
        viewBinding.editText.apply {
            inputType = textInfo.inputType.toViewInputType()
            // A multi-line field also needs single-line turned off and at least three lines shown.
            if (textInfo.inputType == InputTextComponentInfo.InputType.MultiLine) {
                isSingleLine = false
                minLines = 3
            }
            setText(textInfo.value)
            hint = textInfo.placeholder
            setHintTextColor(appearance.placeholderColor)
            applyTextAppearance(appearance.input)
            isEnabled = !readonly
            // Only NEXT is consumed (returns true) and moves focus through onEditorNext; DONE
            // returns false and is left to the default handling.
            imeOptions = if (hasNextInputComponent) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    onEditorNext(this@InputTextComponentItem)
                    true
                } else {
                    false
                }
            }
            // The background swap and the view model call share one listener, so setting it to
            // null in unbind removes both.
            setOnFocusChangeListener { _, hasFocus ->
                viewBinding.inputContainer.setBackgroundShape(
                    if (hasFocus) appearance.inputFocusedBackground else appearance.inputBackground,
                )
                if (hasFocus) {
                    viewModel.onComponentFocused(textInfo)
                } else {
                    viewModel.onComponentLostFocus(textInfo)
                }
            }
            textWatcher = doAfterTextChanged { text ->
                val value = text?.toString().orEmpty()
                // setText with the value already held (a rebind, an update) is no change.
                if (value != textInfo.value) {
                    // textInfo is updated before the view model call so later focus-loss checks
                    // and rebinds read the new value.
                    textInfo = textInfo.copy(value = value)
                    viewModel.onInputValueChanged(textInfo)
                }
            }
        }
        viewBinding.barcodeButton.apply {
            isVisible = textInfo.barcodeReaderEnabled && !readonly
            setOnClickListener { viewModel.requestScanBarcode(textInfo) }
        }

        // errorMessageForComponent caches by key, so a rebind observes the same LiveData instance
        // and the same merged messages.
        errorMessages = viewModel.errorMessageForComponent(textInfo).also {
            it.observe(lifecycleOwner, errorObserver)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemForm2InputTextComponentBinding>) {
        viewHolder.binding.editText.apply {
            textWatcher?.let { removeTextChangedListener(it) }
            onFocusChangeListener = null
            setOnEditorActionListener(null)
        }
        textWatcher = null
        errorMessages?.removeObserver(errorObserver)
        errorMessages = null
        binding = null
        super.unbind(viewHolder)
    }

    /**
     * Replaces the text with [text] (a barcode read for this input).
     */
    fun updateText(text: String) {
        // textInfo is set before setText, so the watcher then sees an equal value and does not
        // report the barcode a second time.
        textInfo = textInfo.copy(value = text)
        viewModel.onInputValueChanged(textInfo)
        binding?.editText?.setText(text)
    }

    override fun update(info: InputComponentInfo) {
        // Updates for another input type or key are dropped; for example, an update for the
        // prefecture field reaching a city row changes nothing.
        if (info !is InputTextComponentInfo || info.key != textInfo.key) return
        textInfo = info
        // setText runs only when the shown text differs, so an unchanged value does not rewrite
        // what the user sees.
        binding?.editText?.let { if (it.text.toString() != info.value) it.setText(info.value) }
    }

    override fun requestFocus() {
        val editText = binding?.editText ?: return super.requestFocus()
        // The keyboard is asked for only when the EditText actually took the focus.
        if (editText.requestFocus()) {
            val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun initializeViewBinding(view: View) = ItemForm2InputTextComponentBinding.bind(view)

    override fun getLayout() = R.layout.item_form2_input_text_component

    /**
     * Katakana and Hiragana get the plain text class, so the keyboard kind is not restricted for
     * them. For example, Email gives the text class with the email address variation.
     */
    private fun InputTextComponentInfo.InputType.toViewInputType(): Int = when (this) {
        InputTextComponentInfo.InputType.Text,
        InputTextComponentInfo.InputType.Katakana,
        InputTextComponentInfo.InputType.Hiragana,
        -> InputType.TYPE_CLASS_TEXT
        InputTextComponentInfo.InputType.MultiLine -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        InputTextComponentInfo.InputType.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        InputTextComponentInfo.InputType.Tel -> InputType.TYPE_CLASS_PHONE
        InputTextComponentInfo.InputType.Number -> InputType.TYPE_CLASS_NUMBER
        InputTextComponentInfo.InputType.Url -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
    }
}
