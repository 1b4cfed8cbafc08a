/*
 * Renders the list screen's footer as a Groupie item with a register button and an optional skip
 * button, styled from the list screen appearance. Clicks send submit or skip actions to the view
 * model. Each button's enabled state follows a view model LiveData that is observed for the
 * lifecycle owner. The two observers are kept in fields, so every bind first drops the previous
 * pair and unbind drops the current one, leaving at most one pair per item.
 */
package li.yapp.sdk.features.form2.presentation.view.item.list

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2ListFooterBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2Action
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class ListFooterItem(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: Form2ViewModel,
    private val appearance: ListScreenAppearance,
) : BindableItem<ItemForm2ListFooterBinding>() {

    /**
     * Both observers are held only so they can be removed later; null means no observer of that
     * kind is registered.
     */
    private var registerEnabledObserver: Observer<Boolean?>? = null
    private var prevEnabledObserver: Observer<Boolean?>? = null

    private fun removeEnabledObservers() {
        // Removal runs before the fields are nulled, so the exact instances registered in bind are
        // detached; a second call does nothing because the fields are already null.
        registerEnabledObserver?.let { viewModel.registerButtonEnabled.removeObserver(it) }
        prevEnabledObserver?.let { viewModel.prevButtonEnabled.removeObserver(it) }
        registerEnabledObserver = null
        prevEnabledObserver = null
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemForm2ListFooterBinding>) {
        removeEnabledObservers()
        super.unbind(viewHolder)
    }

    override fun bind(viewBinding: ItemForm2ListFooterBinding, position: Int) {
        // Without this, rebinding without an unbind would leave the old observers writing into the
        // previous binding's buttons.
        removeEnabledObservers()
        viewBinding.btnRegister.apply {
            setOnClickListener { viewModel.emitAction(Form2Action.RegisterScreen.ToSubmit) }
            text = appearance.registerButtonTextString
            textAlignment = appearance.registerButtonText.align.viewTextAlign
            setTextColor(appearance.registerButtonText.color)
            setTypeface(typeface, appearance.registerButtonText.weight.viewStyle)
            setBackgroundShape(appearance.registerButtonBackground)
            setTextSize(appearance.registerButtonText.size)
        }

        viewBinding.btnSkip.apply {
            setOnClickListener { viewModel.emitAction(Form2Action.RegisterListScreen.ToSkip) }
            text = appearance.skipButtonTextString
            textAlignment = appearance.skipButtonText.align.viewTextAlign
            setTextColor(appearance.skipButtonText.color)
            setTypeface(typeface, appearance.skipButtonText.weight.viewStyle)
            // GONE rather than INVISIBLE, so a disabled skip option takes no space in the footer.
            visibility = if (appearance.skipButtonEnabled) View.VISIBLE else View.GONE
            setTextSize(appearance.skipButtonText.size)
        }

        // A null value from the LiveData disables the button instead of keeping its previous
        // state.
        registerEnabledObserver = Observer<Boolean?> { enabled ->
            viewBinding.btnRegister.isEnabled = enabled ?: false
        }.also { viewModel.registerButtonEnabled.observe(lifecycleOwner, it) }

        prevEnabledObserver = Observer<Boolean?> { enabled ->
            viewBinding.btnSkip.isEnabled = enabled ?: false
        }.also { viewModel.prevButtonEnabled.observe(lifecycleOwner, it) }
    }

    override fun getLayout(): Int = R.layout.item_form2_list_footer

    override fun initializeViewBinding(view: View): ItemForm2ListFooterBinding =
        ItemForm2ListFooterBinding.bind(view)
}
