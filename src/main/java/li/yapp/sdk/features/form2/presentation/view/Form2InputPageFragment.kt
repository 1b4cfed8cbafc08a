package li.yapp.sdk.features.form2.presentation.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.form2.support.ActionRunner
import app.form2.support.FormResultHandler
import app.form2.support.LocationResolutionLauncher
import app.form2.support.PaddingAwareAdapter
import app.form2.support.PostLayoutAction
import app.form2.support.ViewActionLifecycleCollector
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.startAppDetailsSettings
import li.yapp.sdk.databinding.FragmentForm2InputPageBinding
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.ImageComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputShopSelectComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.RowSpacerItem
import li.yapp.sdk.features.form2.presentation.view.item.input.TextComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import kotlin.math.max
import yapp.clicks.ThunkInvoker

/**
 * One input page of the form: its components in rows, each component as wide as its share of the
 * row. Composite inputs (name, address, date) show as their inner inputs.
 */
class Form2InputPageFragment : Hilt_Form2InputPageFragment() {

    companion object {
        private const val ARGS_PAGE_INDEX = "page_index"

        /** Spans of a page row; a component takes its widthPercent of them. */
        private const val SPAN_COUNT = 12

        /** The barcode reader screen (its result carries the code in "INTENT_RESULT_BARCODE"). */
        private const val BARCODE_READER_ACTIVITY = "li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity"

        fun newInstance(pageIndex: Int) = Form2InputPageFragment().apply {
            arguments = bundleOf(ARGS_PAGE_INDEX to pageIndex)
        }
    }

    lateinit var permissionManager: PermissionManager

    val viewModel: Form2ViewModel by lazy {
        (requireParentFragment() as Form2InputPagerFragment).viewModel
    }

    private val pageIndex: Int by lazy { requireArguments().getInt(ARGS_PAGE_INDEX) }

    /** This page as the pages were when it was first shown. */
    private val page: FormLayoutInfo.Page? by lazy { viewModel.pages.value?.getOrNull(pageIndex) }

    /** The rows' items, in adapter order. */
    @JvmField
    internal var componentItems: List<BaseComponentItem<*>> = emptyList()

    internal val inputComponentItems: List<BaseInputComponentItem<*>>
        get() = componentItems.filterIsInstance<BaseInputComponentItem<*>>()

    var recyclerView: RecyclerView? = null
        private set

    val contentView: View?
        get() = recyclerView

    /** The first visible item's top and position at the last scroll state change. */
    var lastTop = 0
    var lastFirstVisiblePosition = 0

    /** The key of the text input a barcode is being read for; "" when none is. */
    @JvmField
    var barcodeTargetKey = ""

    val locationSettingResolutionResult = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    val locationSettingResolutionLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), FormResultHandler(this, 1))

    /** A code read for a text input goes into it (see [FormResultHandler]). */
    private val barcodeReaderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FormResultHandler(this, 0))

    private var initialPaddingTop = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentForm2InputPageBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentForm2InputPageBinding.bind(view)
        val listView = binding.recyclerView
        recyclerView = listView
        initialPaddingTop = listView.paddingTop

        componentItems = page?.let { buildItems(it) } ?: emptyList()
        val inputs = inputComponentItems.filter { !it.readonly }
        inputs.forEachIndexed { index, item -> item.hasNextInputComponent = index < inputs.lastIndex }

        val adapter = PaddingAwareAdapter().apply {
            spanCount = SPAN_COUNT
            update(componentItems)
        }
        listView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT).apply {
            spanSizeLookup = adapter.spanSizeLookup
        }
        listView.adapter = adapter
        listView.addOnScrollListener(InputPageScrollListener(listView, this))
        listView.viewTreeObserver.addOnPreDrawListener(AdjustComponentPositionListener(listView, this))

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.componentUpdates.collect { info ->
                    inputComponentItems.filter { it.target.key == info.key }.forEach { it.update(info) }
                }
            }
        }
        // Only the page shown is resumed, so only it acts on a request.
        viewLifecycleOwner.lifecycleScope.launch { ViewActionLifecycleCollector(this@Form2InputPageFragment) }
    }

    override fun onDestroyView() {
        recyclerView = null
        super.onDestroyView()
    }

    /** The items of [page]: its rows, each ended by a spacer when its components leave room. */
    private fun buildItems(page: FormLayoutInfo.Page): List<BaseComponentItem<*>> =
        page.rows.flatMap { row ->
            val items = row.components.flatMap { itemsOf(it) }
            val spans = items.sumOf { it.getSpanSize(SPAN_COUNT, 0) } % SPAN_COUNT
            if (spans == 0) items else items + RowSpacerItem((SPAN_COUNT - spans).toFloat() / SPAN_COUNT)
        }

    private fun itemsOf(component: ComponentInfo): List<BaseComponentItem<*>> {
        val owner = viewLifecycleOwner
        return when (component) {
            is TextComponentInfo -> listOf(TextComponentItem(component))
            is ImageComponentInfo -> listOf(ImageComponentItem(component))
            is InputTextComponentInfo -> listOf(InputTextComponentItem(component, viewModel, owner, ::focusNext))
            is SelectComponentInfo -> listOf(
                if (component.kind == SelectComponentInfo.Kind.Shop) {
                    InputShopSelectComponentItem(component, viewModel, owner, ::requestCurrentLocation)
                } else {
                    InputSelectComponentItem(component, viewModel, owner)
                },
            )
            is InputDateComponentInfo -> component.fields.map { InputDateComponentItem(it, component.appearance, viewModel, owner) }
            is CompositeInputComponentInfo -> component.inputComponents.flatMap { itemsOf(it) }
            else -> emptyList()
        }
    }

    /**
     * The top padding that puts the rows in the middle of the page, when they all fit and none is
     * an editable input; the layout's own padding otherwise.
     */
    fun calculatePaddingTop(recyclerView: RecyclerView, hasVisibleInputComponent: Boolean): Int {
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (hasVisibleInputComponent || recyclerView.childCount == 0 || recyclerView.childCount < itemCount) {
            return initialPaddingTop
        }
        var top = Int.MAX_VALUE
        var bottom = Int.MIN_VALUE
        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index)
            top = minOf(top, child.top - (child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.orZero())
            bottom = maxOf(bottom, child.bottom + (child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.orZero())
        }
        val contentHeight = bottom - top
        return max((recyclerView.height - recyclerView.paddingBottom - contentHeight) / 2, initialPaddingTop)
    }

    private fun Int?.orZero() = this ?: 0

    /**
     * The page is shown: the input the view model asks for gets the focus (scrolled to first when
     * it is below the visible rows).
     */
    fun onSelected() {
        val target = viewModel.focusComponent ?: return
        val item = inputComponentItems.firstOrNull { it.target.key == target.key }
            ?: inputComponentItems.firstOrNull { item ->
                (target as? CompositeInputComponentInfo)?.inputComponents?.any { it.key == item.target.key } == true
            }
            ?: return
        viewModel.focusComponent = null
        val position = componentItems.indexOf(item)
        val listView = recyclerView ?: return
        val lastVisible = (listView.layoutManager as? GridLayoutManager)?.findLastVisibleItemPosition() ?: 0
        if (position <= lastVisible) {
            item.requestFocus()
        } else {
            PostLayoutAction(this, position, item).invoke()
        }
    }

    /** The page is left: no input keeps the focus or the keyboard. */
    fun onUnselected() {
        val focused = view?.findFocus() ?: return
        hideKeyboard(focused)
        focused.clearFocus()
    }

    /** Moves the focus from [item] to the next editable input, or closes the keyboard after the last. */
    private fun focusNext(item: BaseInputComponentItem<*>) {
        val inputs = inputComponentItems.filter { !it.readonly }
        val next = inputs.getOrNull(inputs.indexOf(item) + 1)
        if (next == null) {
            onUnselected()
            return
        }
        val position = componentItems.indexOf(next)
        recyclerView?.scrollToPosition(position)
        recyclerView?.post(ActionRunner(ThunkInvoker(7, next), 0))
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Asks for the location permission, then for the device's location; a refused permission offers
     * the app's settings.
     */
    private fun requestCurrentLocation() {
        permissionManager.requestPermissions(PermissionManager.minimumLocationPermissions) { result ->
            if (result.allGranted) {
                viewModel.requestCurrentLocation { resolution -> LocationResolutionLauncher(resolution, this) }
            } else {
                view?.let { view ->
                    Snackbar.make(view, R.string.form2_location_permission_denied, Snackbar.LENGTH_LONG)
                        .setAction(R.string.form2_location_permission_settings) { view.context.startAppDetailsSettings() }
                        .show()
                }
            }
        }
    }

    fun launchBarcodeReader() {
        val intent = Intent().setClassName(requireContext(), BARCODE_READER_ACTIVITY)
        try {
            barcodeReaderLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            barcodeTargetKey = ""
        }
    }
}
