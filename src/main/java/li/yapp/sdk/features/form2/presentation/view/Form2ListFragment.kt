/*
 * Builds the form's list or confirm screen as a single recycler list: a header row, one row per
 * input component of the view model's data, and a footer row. The mode only changes the back
 * button's icon and description; both modes send its tap to the view model. The view model is
 * shared with the parent Form2Fragment, and the rows are built once per view.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2ListBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.presentation.view.item.list.ListFooterItem
import li.yapp.sdk.features.form2.presentation.view.item.list.ListHeaderItem
import li.yapp.sdk.features.form2.presentation.view.item.list.ListItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * Every input of the form as a row, with its value and messages: the form's list screen, or the
 * confirm screen before sending. A row opens its input page; the footer sends the form.
 */
class Form2ListFragment : Hilt_Form2ListFragment(R.layout.fragment_form2_list) {

    /** [List] is the form's first screen; [Confirm] follows the last input page. */
    enum class Mode {
        List,
        Confirm,
    }

    companion object {
        private const val ARGS_MODE = "mode"
        private const val ARGS_APPEARANCE = "appearance"

        /**
         * The mode is stored by its name and read back with valueOf.
         */
        fun newInstance(mode: Mode, appearance: ListScreenAppearance) = Form2ListFragment().apply {
            arguments = bundleOf(ARGS_MODE to mode.name, ARGS_APPEARANCE to appearance)
        }
    }

    val viewModel: Form2ViewModel by lazy {
        (requireParentFragment() as Form2Fragment).viewModel
    }

    val mode: Mode by lazy {
        // A missing mode falls back to List; a name that matches no constant makes valueOf throw.
        Mode.valueOf(requireArguments().getString(ARGS_MODE) ?: Mode.List.name)
    }

    private val appearance: ListScreenAppearance by lazy {
        val arguments = requireArguments()
        val appearance = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(ARGS_APPEARANCE, ListScreenAppearance::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable(ARGS_APPEARANCE) as? ListScreenAppearance
        }
        // A missing or wrongly typed appearance fails on its first read, in onViewCreated.
        appearance ?: throw IllegalStateException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentForm2ListBinding.bind(view)
        view.setBackgroundColor(appearance.backgroundColor)
        binding.backButton.apply {
            // The list screen closes the form; the confirm screen goes back to the last input page.
            setImageResource(if (mode == Mode.Confirm) R.drawable.ic_back else R.drawable.ic_close)
            contentDescription = getString(if (mode == Mode.Confirm) R.string.form2_back else R.string.form2_close)
            // Both modes send true to moveToPrevScreen; the view model decides where that leads.
            setOnClickListener { viewModel.moveToPrevScreen(true) }
        }
        val rows = mutableListOf<Group>()
        rows.add(ListHeaderItem(viewModel, appearance))
        // Components are read once; null data leaves just the header and footer.
        viewModel.data.value?.inputComponents?.forEach { component ->
            rows.add(ListItem(component, viewModel, appearance, viewLifecycleOwner))
        }
        rows.add(ListFooterItem(viewLifecycleOwner, viewModel, appearance))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets its rows once; later changes reach the screen only through the rows'
        // own bindings.
        binding.recyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply { update(rows) }
        // Asks the view model to recompute the next-button state each time this view is created.
        viewModel.updateNextButtonEnabled()
    }
}
