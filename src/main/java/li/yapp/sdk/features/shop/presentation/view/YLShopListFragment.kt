/*
 * Presents the searchable shop list inside a ShopListFragmentDialog and reports the chosen shop
 * back to the enclosing YLShopFragment. On view creation, when its own YLShopListViewModel has no
 * cells yet, it copies the favourite, nearest and prefecture sections out of the shop screen's
 * view model; the cells LiveData then feeds the adapter. Two design-settings flows are collected
 * only while the view is started and restyle the screen and the rows. Cancel and a row tap both
 * hide the keyboard and dismiss the enclosing dialog with its animation, and a tap first hands the
 * chosen cell to the shop screen.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import li.yapp.sdk.databinding.FragmentShopListBinding
import li.yapp.sdk.features.shop.domain.entity.ShopListDesignSettings
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.presentation.view.dialog.ShopListFragmentDialog
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListViewModel

/**
 * 店舗リスト: the searchable list of the shops of the [YLShopFragment] it is opened from (in a
 * [ShopListFragmentDialog]): favourites, the nearest shops, then all by prefecture. A chosen shop is
 * shown on the map.
 */
@Instrumented
@AndroidEntryPoint
class YLShopListFragment : Hilt_YLShopListFragment() {

    internal val viewModel: YLShopListViewModel by viewModels()

    lateinit var binding: FragmentShopListBinding

    private val adapter = YLShopListAdapter()

    /**
     * Walks the whole parent chain instead of taking only the direct parent, and gives the nearest
     * YLShopFragment ancestor, or null when there is none; every call to the shop screen goes
     * through it and does nothing without one.
     */
    private val shopFragment: YLShopFragment?
        get() = generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<YLShopFragment>().firstOrNull()

    /**
     * Found the same way as shopFragment; without an enclosing ShopListFragmentDialog, cancel and
     * a row tap leave the list open.
     */
    private val dialog: ShopListFragmentDialog?
        get() = generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<ShopListFragmentDialog>().firstOrNull()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopListBinding.inflate(inflater, container, false)
        binding.shopListRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.shopListRecycler.adapter = adapter
        binding.shopListRecycler.addOnScrollListener(YLShopListFragmentScrollListener(Ref.IntRef(), this))
        binding.searchBarText.addTextChangedListener(YLShopListFragmentTextWatcher(this))
        binding.cancelButton.setOnClickListener { viewModel.onCancelClick() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set again on every view creation, because the callbacks reach binding, which
        // onCreateView has just replaced.
        viewModel.callback = object : YLShopListViewModel.CallBack {
            override fun onCancelClick() = this@YLShopListFragment.onCancelClick()
            override fun onShopCellClick(cell: YLShopListCell) = this@YLShopListFragment.onShopCellClick(cell)
        }
        // Bound to viewLifecycleOwner, so the adapter is fed only while this view exists.
        viewModel.cells.observe(viewLifecycleOwner) { cells -> adapter.cells = cells }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view drops below STARTED and starts
            // again when it returns, so the styles are applied to a running view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.designConfig.collect { applyDesignSettings(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.listCellDesignConfig.collect { adapter.designSettings = it }
            }
        }
        // The shops come from the shop screen's list as it is now.
        if (viewModel.cells.value == null) {
            // Skipped when the list view model already holds cells, as after a recreated view;
            // without a shop screen nothing is set and the list stays empty.
            shopFragment?.viewModel?.let { shopViewModel ->
                viewModel.setCells(
                    shopViewModel.createFavoriteSectionCells(),
                    shopViewModel.createNearestSectionCells(),
                    shopViewModel.prefSectionCells,
                )
            }
        }
    }

    /**
     * Section colours are only stored on the adapter; they reach the rows that are bound after
     * this call.
     */
    private fun applyDesignSettings(settings: ShopListDesignSettings) {
        binding.root.setBackgroundColor(settings.backgroundColor)
        binding.searchBar.setBackgroundColor(settings.searchBackgroundColor)
        binding.searchBarText.setTextColor(settings.searchTextColor)
        binding.cancelButton.setTextColor(settings.cancelButtonColor)
        binding.shopListRecycler.setBackgroundColor(settings.contentBackgroundColor)
        adapter.sectionTitleColor = settings.sectionTitleColor
        adapter.sectionBackgroundColor = settings.sectionBackgroundColor
    }

    fun hideSoftwareKeyboard(view: View) {
        // When the service is not an InputMethodManager, nothing is hidden.
        val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun onCancelClick() {
        LogInstrumentation.d(TAG, "[onCancelClick]")
        // The search field holds the focus that owns the keyboard, so its window token is the one
        // passed.
        hideSoftwareKeyboard(binding.searchBarText)
        dialog?.animationDismiss()
    }

    private fun onShopCellClick(cell: YLShopListCell) {
        LogInstrumentation.d(TAG, "[onShopCellClick] cell=$cell")
        hideSoftwareKeyboard(binding.searchBarText)
        // Called before the dismissal starts; onShopListCellClick posts its work to the main
        // looper, so the map moves after this click handler has returned.
        shopFragment?.onShopListCellClick(cell)
        dialog?.animationDismiss()
    }

    companion object {
        const val TAG = "YLShopListFragment"
    }
}
