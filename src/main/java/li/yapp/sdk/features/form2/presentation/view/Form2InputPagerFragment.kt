/*
 * Shows the form's input pages one at a time in a pager, with a page indicator, a footer with
 * close, previous and next buttons, and the option sheet of the select being edited. The view
 * model's screen drives the pager. Each screen change tells the old page it is unselected, then
 * the pager callback tells the new page it is selected. The view model's bottom sheet value shows,
 * refills or hides the sheet. While a sheet is shown, one job collects its action channel; that
 * job is replaced, cancelled on hide and cancelled when the view is destroyed.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.form2.support.BottomSheetActionCollector
import app.form2.support.BottomSheetAnimator
import app.form2.support.BottomSheetTouchListener
import app.form2.support.TextViewBinder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.ButtonAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.presentation.view.item.input.BottomSheetGroupItem
import li.yapp.sdk.features.form2.presentation.view.item.input.applyTextAppearance
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import observer.ObserverAdapter

/**
 * The input pages of the form, one at a time, with the page indicator, the previous and next
 * buttons and the option sheet of the select being edited. The pages change only through the view
 * model's screen (next checks the page first), never by swiping.
 */
class Form2InputPagerFragment : Hilt_Form2InputPagerFragment(R.layout.fragment_form2_input_pager) {

    /**
     * The appearance travels in the arguments bundle, so a fragment recreated by the system reads
     * it again from there.
     */
    companion object {
        private const val ARGS_APPEARANCE = "appearance"

        fun newInstance(appearance: InputScreenAppearance) = Form2InputPagerFragment().apply {
            arguments = bundleOf(ARGS_APPEARANCE to appearance)
        }
    }

    /**
     * Shared with the parent, so this fragment must be a child of a Form2Fragment; any other
     * parent fails with an exception on first use.
     */
    val viewModel: Form2ViewModel by lazy {
        (requireParentFragment() as Form2Fragment).viewModel
    }

    private val appearance: InputScreenAppearance by lazy {
        val arguments = requireArguments()
        // From API 33 the typed getParcelable is used; older releases use the untyped call and a
        // safe cast.
        val appearance = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(ARGS_APPEARANCE, InputScreenAppearance::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable(ARGS_APPEARANCE) as? InputScreenAppearance
        }
        // A missing or wrongly typed argument fails here, at the first read in onViewCreated.
        appearance ?: throw IllegalStateException()
    }

    /** The pages of the option sheet shown. */
    val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Set in onViewCreated and nulled in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var binding: FragmentForm2InputPagerBinding? = null
        private set

    /**
     * The coroutine collecting the shown sheet's action channel; at most one runs at a time.
     */
    private var bottomSheetJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentForm2InputPagerBinding.bind(view)
        this.binding = binding
        view.setBackgroundColor(appearance.backgroundColor)

        // The pages are read once, when the view is created; a null list gives an empty pager.
        val pages = viewModel.pages.value.orEmpty()
        val pageAdapter = PageFragmentAdapter(this, pages)
        (viewModel.screen.value as? Form2ViewModel.Screen.Input)?.let { pageAdapter.selectedPosition = it.index }
        binding.viewPager.apply {
            adapter = pageAdapter
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // A callback for the position already marked as selected does nothing, so a
                    // page is not told twice.
                    if (pageAdapter.selectedPosition == position) return
                    // The old page must be told before selectedPosition moves, because pageAt
                    // looks it up by that position.
                    pageAdapter.pageAt(pageAdapter.selectedPosition)?.onUnselected()
                    pageAdapter.selectedPosition = position
                    // A page not created yet is told by the adapter once it resumes; one created
                    // off screen, once the pager resumes it.
                    pageAdapter.pageAt(position)?.let { page ->
                        if (page.isResumed) page.onSelected() else page.lifecycle.addObserver(PageSelectedObserver(page))
                    }
                }
            })
        }
        // Copied to a local because inside the apply block below, appearance is the indicator's
        // own property.
        val screenAppearance = appearance
        binding.pageIndicator.apply {
            // A single page hides the indicator: with 1 page, pages.size > 1 is false.
            isVisible = screenAppearance.indicatorVisible && pages.size > 1
            appearance = screenAppearance.indicator
            count = pages.size
        }

        binding.footer.setBackgroundColor(appearance.footerBackgroundColor)
        binding.prevButton.applyButtonAppearance(appearance.prevButton)
        binding.nextButton.applyButtonAppearance(appearance.nextButton)
        binding.closeButton.setOnClickListener { viewModel.dismissInput() }
        binding.prevButton.setOnClickListener { viewModel.moveToPrevInput() }
        binding.nextButton.setOnClickListener { viewModel.moveToNextInput() }
        // A false or null value both disables and hides the previous button.
        viewModel.prevButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.prevButton.isEnabled = enabled ?: false
            binding.prevButton.isVisible = enabled ?: false
        }
        // The next button is only disabled, never hidden.
        viewModel.nextButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.nextButton.isEnabled = enabled ?: false
        }
        viewModel.nextButtonText.observe(viewLifecycleOwner, ObserverAdapter(5, TextViewBinder(binding.nextButton, 0)))
        // Screens other than Input leave the pager on its last page.
        viewModel.screen.observe(viewLifecycleOwner) { screen ->
            if (screen !is Form2ViewModel.Screen.Input) return@observe
            // The current page is told it is unselected only if the screen points at a different
            // index.
            pageAdapter.pageAt(pageAdapter.selectedPosition)?.takeIf { pageAdapter.selectedPosition != screen.index }?.onUnselected()
            // Scrolls smoothly only while resumed; otherwise it jumps straight to the page.
            binding.viewPager.setCurrentItem(screen.index, isResumed)
            binding.pageIndicator.selectIndex = screen.index
        }

        // The sheet's pages also change only in code; showBottomSheet resets the sheet to its
        // first page.
        binding.bottomSheetPager.apply {
            adapter = groupAdapter
            isUserInputEnabled = false
        }
        binding.bottomSheet.getTransition(R.id.transition_bottom_sheet_expand)?.setEnabled(false)
        binding.bottomSheet.setOnTouchListener(BottomSheetTouchListener(this, binding, 0))
        viewModel.bottomSheet.observe(viewLifecycleOwner) { sheet ->
            if (sheet == null) hideBottomSheet(binding) else showBottomSheet(binding, sheet)
        }
    }

    /**
     * The job is cancelled before the binding is dropped, since its collector was given that
     * binding.
     */
    override fun onDestroyView() {
        bottomSheetJob?.cancel()
        bottomSheetJob = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Returns null when the position is out of range, when no fragment is held there, or when that
     * fragment is of another type.
     */
    private fun PageFragmentAdapter.pageAt(position: Int): Form2InputPageFragment? =
        fragmentReferences.getOrNull(position)?.get() as? Form2InputPageFragment

    private fun Button.applyButtonAppearance(button: ButtonAppearance) {
        text = button.textString
        applyTextAppearance(button.text)
        setBackgroundShape(button.background)
        // Keeps the configured text as written, without upper-casing it.
        isAllCaps = false
    }

    /**
     * Called for every non-null sheet value: it recolours the container, replaces the rows with
     * one BottomSheetGroupItem per sheet page and returns to the first page.
     */
    private fun showBottomSheet(binding: FragmentForm2InputPagerBinding, sheet: Form2ViewModel.BottomSheet) {
        binding.bottomSheetContainer.setBackgroundColor(sheet.appearance.backgroundColor)
        groupAdapter.update(sheet.pages.map { BottomSheetGroupItem(it, sheet.appearance, null) })
        binding.bottomSheetPager.setCurrentItem(0, false)
        // Only a hidden sheet is reset, to progress 0 with expansion disabled; a sheet already
        // shown keeps its state while its rows change.
        if (!binding.bottomSheet.isVisible) {
            binding.bottomSheet.getTransition(R.id.transition_bottom_sheet_expand)?.setEnabled(false)
            binding.bottomSheet.progress = 0f
            binding.bottomSheet.isVisible = true
        }
        // The footer makes room for the sheet.
        BottomSheetAnimator(binding.footer.height.toFloat(), 0, binding.footer).invoke(false)
        // The previous collector stops, so only the newest sheet's channel is collected; a sheet
        // without a channel leaves no job.
        bottomSheetJob?.cancel()
        bottomSheetJob = sheet.actionChannel?.let { channel ->
            viewLifecycleOwner.lifecycleScope.launch { BottomSheetActionCollector(channel, binding, this@Form2InputPagerFragment) }
        }
    }

    /**
     * Stops the collector, hides the sheet, drops its rows and runs the footer animator with the
     * other arguments used in showBottomSheet.
     */
    private fun hideBottomSheet(binding: FragmentForm2InputPagerBinding) {
        bottomSheetJob?.cancel()
        bottomSheetJob = null
        binding.bottomSheet.isVisible = false
        groupAdapter.clear()
        BottomSheetAnimator(binding.footer.height.toFloat(), 1, binding.footer).invoke(true)
    }
}
