/*
 * Shows the scroll menu for this tab's link. onViewCreated starts a start-lifecycle job with the
 * binding and a resumed-lifecycle job. It asks the view model to load only when it has no data
 * yet, and setupData then fills the title, the pager and the Compose bar. Bar taps and page swipes
 * both end in viewModel.selectItem, and the bar reads the selected index back from uiState.
 * onDestroyView unhooks the pager before dropping the binding.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.scrollmenu.ui.LifecycleStartJob
import app.scrollmenu.ui.ResumedLifecycleJob
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.databinding.FragmentScrollmenuBinding
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.presentation.view.composable.ScrollMenuBar
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel

/**
 * スクロールメニュー画面: a bar of menu items over pages, one page per item showing the screen of
 * the item's link. A tap on the bar or a swipe of the pages selects an item.
 */
@AndroidEntryPoint
class YLScrollMenuFragment : Hilt_YLScrollMenuFragment() {

    /**
     * Scoped to this fragment, so loaded data outlives the view and is reused when the view is
     * rebuilt.
     */
    val viewModel: ScrollMenuFragmentViewModel by viewModels()

    private var _binding: FragmentScrollmenuBinding? = null

    /** Only between onCreateView and onDestroyView. */
    val binding: FragmentScrollmenuBinding
        get() = _binding!!

    /** A swipe to another page selects its item. */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Page positions and item indexes match because the adapter makes one page per item.
            viewModel.selectItem(position)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentScrollmenuBinding.inflate(inflater, container, false)
        // The bar's composition is disposed with the view tree's lifecycle, so it ends with this
        // view rather than with the fragment.
        binding.scrollMenuBar.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy, so the jobs keep this view's binding instead of calling the getter, which
        // throws once the view is destroyed.
        val binding = binding
        lifecycleScope.launch { LifecycleStartJob(this@YLScrollMenuFragment, binding, view).invoke() }
        lifecycleScope.launch { ResumedLifecycleJob(this@YLScrollMenuFragment).invoke() }
        // When the view is rebuilt over data already loaded, nothing is fetched again.
        if (!viewModel.isDataLoaded()) {
            reloadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is still set here because _binding is cleared only last.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.pager.adapter = null
        _binding = null
    }

    override fun reloadData() {
        viewModel.reloadData(tabbarLink.href)
    }

    /** One page per menu item: the screen of the item's link, or an empty page when none shows it. */
    private class PagerAdapter(
        private val fragment: Fragment,
        private val items: List<ScrollMenuData.Item>,
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): Fragment {
            val context = fragment.requireContext()
            // A link the router cannot place gives an empty page instead of a failure.
            val (fragmentClass, arguments) =
                YLRouter.getFragmentClassWithArgument(context, items[position].link.href) ?: return Fragment()
            // Created through the child manager's fragment factory, so any factory set on it
            // builds the page.
            val page = fragment.childFragmentManager.fragmentFactory
                .instantiate(context.classLoader, (fragmentClass ?: return Fragment()).name)
            page.arguments = arguments
            return page
        }
    }

    companion object {
        /** Shows [data]: the title, the bar and the pages. Offline, neighbour pages are not preloaded. */
        fun setupData(fragment: YLScrollMenuFragment, data: ScrollMenuData, isNetworkConnected: Boolean) {
            fragment.updateNavigationTitle(data.title)
            val binding = fragment.binding
            // Online, a limit of 1 keeps one page built on each side of the current one.
            binding.pager.offscreenPageLimit =
                if (isNetworkConnected) 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            binding.pager.adapter = PagerAdapter(fragment, data.items)
            binding.scrollMenuBar.setContent {
                // Recomposes the bar when uiState changes; the selection is null while the state
                // is not Loaded.
                val state by fragment.viewModel.uiState.collectAsState()
                ScrollMenuBar(
                    items = data.items,
                    settings = data.settings,
                    isEdgeRoundCornerEnabled = false,
                    selectedIndex = (state as? ScrollMenuFragmentViewModel.UiState.Loaded)?.selectedIndex,
                    onSelectItem = { fragment.viewModel.selectItem(it) },
                )
            }
        }

        /** Tracks the page of the item at [index] as a screen of its own. */
        fun sendScreenTrackingForScrollMenu(fragment: YLScrollMenuFragment, index: Int) {
            val activity = fragment.activity ?: return
            // Returns without tracking when the fragment is detached, the data is not loaded, or
            // the index is out of range, for example index 3 with three items.
            val loaded = fragment.viewModel.uiState.value as? ScrollMenuFragmentViewModel.UiState.Loaded ?: return
            val item = loaded.data.items.getOrNull(index) ?: return
            AnalyticsManager.sendScreenTrackingForScrollMenu(activity, item.title, item.id)
        }
    }
}
