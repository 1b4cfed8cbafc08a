/*
 * Builds the read-only page shown after sending. It takes the page and its appearance from the
 * fragment arguments and turns the page's text and image components into grid items. Each row is
 * padded with a spacer when it does not fill its last line. The close button is wired to the view
 * model of the parent Form2Fragment, so this fragment must be that fragment's child, or the first
 * access to viewModel throws.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.form2.support.CompleteArgsProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2CompleteBinding
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.ImageComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.RowSpacerItem
import li.yapp.sdk.features.form2.presentation.view.item.input.TextComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.applyTextAppearance
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * The page shown once the form was sent: its texts and images, and a close button that leaves the
 * form (for the next screen, when the form names one).
 */
class Form2CompleteFragment : Fragment(R.layout.fragment_form2_complete) {

    companion object {
        private const val ARGS_PAGE = "page"
        private const val ARGS_APPEARANCE = "appearance"

        /** Spans of a row; a component takes its widthPercent of them. */
        private const val SPAN_COUNT = 12

        /**
         * Both values go into a Bundle through bundleOf, so the page and appearance must be of a
         * type bundleOf accepts (here Serializable or Parcelable); otherwise it throws.
         */
        fun newInstance(page: FormLayoutInfo.Page, appearance: CompleteScreenAppearance) = Form2CompleteFragment().apply {
            arguments = bundleOf(ARGS_PAGE to page, ARGS_APPEARANCE to appearance)
        }
    }

    val viewModel: Form2ViewModel by lazy {
        (requireParentFragment() as Form2Fragment).viewModel
    }

    private val page: FormLayoutInfo.Page by lazy { CompleteArgsProvider(this, 0).invoke() as FormLayoutInfo.Page }

    private val appearance: CompleteScreenAppearance by lazy { CompleteArgsProvider(this, 1).invoke() as CompleteScreenAppearance }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentForm2CompleteBinding.bind(view)
        view.setBackgroundColor(appearance.backgroundColor)

        // The complete page shows texts and images only.
        val items = page.rows.flatMap { row ->
            val rowItems: List<BaseComponentItem<*>> = row.components.mapNotNull { component ->
                when (component) {
                    is TextComponentInfo -> TextComponentItem(component)
                    is ImageComponentInfo -> ImageComponentItem(component)
                    else -> null
                }
            }
            // This is the number of spans used on the row's last partial line. For example, items
            // of 6 and 9 spans sum to 15, and 15 % 12 = 3, so a spacer of (12 - 3) / 12 = 0.75
            // fills the rest. A sum of 12 or 24 adds no spacer.
            val spans = rowItems.sumOf { it.getSpanSize(SPAN_COUNT, 0) } % SPAN_COUNT
            if (spans == 0) rowItems else rowItems + RowSpacerItem((SPAN_COUNT - spans).toFloat() / SPAN_COUNT)
        }
        val adapter = GroupAdapter<GroupieViewHolder>().apply {
            spanCount = SPAN_COUNT
            update(items)
        }
        // The adapter and the grid both use SPAN_COUNT, so the sizes from the adapter's
        // spanSizeLookup are in the grid's own units.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT).apply {
            spanSizeLookup = adapter.spanSizeLookup
        }
        binding.recyclerView.adapter = adapter

        binding.closeButton.apply {
            text = appearance.closeButton.textString
            applyTextAppearance(appearance.closeButton.text)
            setBackgroundShape(appearance.closeButton.background)
            // A theme can upper-case button text; this keeps the configured close text as written.
            isAllCaps = false
            // What closing does next, including any follow-on screen, is decided by the view
            // model.
            setOnClickListener { viewModel.onCompleteCloseClick() }
        }
    }
}
