/*
 * Shows a horizontally paged photo album with an info panel (title, summary, share and info
 * buttons) that slides over the photos. Photos come either from the fragment arguments built by
 * buildArguments or from the view model, and each emission of the view model's photoDetailInfo is
 * pushed into PhotoPagerAdapter before the pager jumps to the start photo. The code treats the
 * adapter's item list as three equal thirds, with the middle third as the real range. When a swipe
 * ends in an outer third, the pager jumps back into the middle, so the album appears to loop.
 * onViewCreated must create the adapter before onResume calls reloadData, since most methods
 * return early while pagerAdapter is null.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import app.photo.flow.PhotoAssetCacheErrorCollectJob
import app.photo.flow.PhotoDetailInitializer
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import photo.PhotoPagerAdapter
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.FragmentPhotoAssetBinding
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel

/**
 * Listens to its own ViewPager for page changes, so page selection, settling and idle states all
 * come back here.
 */
class YLPhotoAssetFragment : Hilt_YLPhotoAssetFragment(), ViewPager.OnPageChangeListener {

    companion object {
        /**
         * The keys "title", "list_items" and "index" written here are the ones startIndex and
         * reloadData read back. index is the position within listItems, not within the adapter's
         * tripled range.
         */
        fun buildArguments(
            title: String,
            listItems: List<YLPhotoDetailCell>,
            index: Int = 0,
        ) : Bundle {
            val args = Bundle()
            args.putString("title", title)
            args.putParcelableArray(
                "list_items",
                listItems.toTypedArray()
            )
            args.putInt("index", index)
            return args
        }

        /**
         * Skips the event when the fragment is no longer attached and so has no activity.
         */
        private fun sendEventForPhotoDetailToolbar(activity: Activity?, category: String, title: String) {
            if (activity != null) {
                AnalyticsManager.sendEventForPhotoDetailToolbar(activity, category, title)
            }
        }
    }

    private var _binding : FragmentPhotoAssetBinding? = null
    /**
     * Throws once _binding has been cleared in onDestroyView.
     */
    private val binding : FragmentPhotoAssetBinding get() = _binding!!

    /**
     * Read once on first use; a missing argument gives the first photo.
     */
    private val startIndex: Int by lazy { arguments?.getInt("index") ?: 0 }

    /**
     * Stays null until onViewCreated, so callbacks that fire earlier return without effect.
     */
    private var pagerAdapter: PhotoPagerAdapter? = null

    /**
     * The album's ids come from the tab link, read as .../{groupId}/{photoId} (the form of the
     * photo detail API path); they are only used when the photos are loaded from the server.
     */
    internal val viewModel: YLPhotoDetailViewModel by viewModels(
        extrasProducer = {
            val segments = Uri.parse(tabbarLink.href).pathSegments
            defaultViewModelCreationExtras.withCreationCallback(
                PhotoDetailInitializer(1, segments.getOrElse(segments.size - 2) { "" }, segments.lastOrNull().orEmpty())
            )
        }
    )

    // variables for show/hide item info
    private var needsLayout: Boolean = true

    /**
     * Binds the photo at adapter position to the info panel and lays the panel out just below the
     * visible content area. The share button closure captures this cell, so it must be called
     * again whenever the page changes.
     */
    fun showItemData(position: Int) {
        val activity = requireActivity()
        val cell = pagerAdapter?.items?.get(position)
        val link = cell?.link?.href
        val mimeType = cell?.content?.type

        binding.toolbarActionButton.setOnClickListener { showShareMenu(cell, link, mimeType) }

        // set button color
        val application = requireActivity().application as BaseApplication
        // The overlay colour is applied only when this setting is non-empty; Color.parseColor
        // throws on a string it cannot parse.
        val selectedColor = application.getConfig(ApplicationDesignSettings.DeprecatedKey.COLOR_KEY_TABBAR_SELECTED_ITEM_TITLE)

        if (selectedColor != null && selectedColor != "") {
            YLCustomView.customImageWithColorOverlay(activity, binding.toolbarActionButton, R.drawable.action_btn, Color.parseColor(selectedColor))
            YLCustomView.customImageWithColorOverlay(activity, binding.toolbarInfoButton, R.drawable.ico_yp_16, Color.parseColor(selectedColor))
        }
        binding.infoTitle.text = cell?.title
        binding.infoSummary.text = cell?.summary

        val contentSize = YLWindowUtil.getContentSize(activity)
        val navigationBarLayout = activity.findViewById<View>(
            R.id.navigation_bar_layout
        )
        // A missing navigation bar view counts as zero height.
        val navBarHeight = navigationBarLayout?.height ?: 0
        val tabBarHeight = resources.getDimensionPixelSize(R.dimen.tabbar_height).toInt()

        // Measuring at the exact content width with an unspecified height gives each view its
        // natural height. moveItemInfo later reads these measured heights to size its slide.
        binding.infoTitle.measure(View.MeasureSpec.makeMeasureSpec(contentSize.x, View.MeasureSpec.EXACTLY ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        binding.infoTable.measure(View.MeasureSpec.makeMeasureSpec(contentSize.x, View.MeasureSpec.EXACTLY ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        binding.infoInner.measure(View.MeasureSpec.makeMeasureSpec(contentSize.x, View.MeasureSpec.EXACTLY ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        binding.toolbar.measure(View.MeasureSpec.makeMeasureSpec(contentSize.x, View.MeasureSpec.EXACTLY ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // The background and the panel both take the inner content's height, so the panel is
        // exactly as tall as its text.
        var params = binding.infoBackground.layoutParams
        params.height = binding.infoInner.measuredHeight
        binding.infoBackground.layoutParams = params

        params = binding.info.layoutParams as ConstraintLayout.LayoutParams
        params.height = binding.infoInner.measuredHeight
        binding.info.layoutParams = params

        needsLayout = false

        // The top margin pushes the panel's top edge to just above the navigation and tab bars,
        // e.g. 1920 - 0 - 150 = 1770 px. The params are set again only when that value changes.
        val infoY = contentSize.y - navBarHeight - tabBarHeight
        val paramsInfo = binding.info.layoutParams as ViewGroup.MarginLayoutParams
        if (paramsInfo.topMargin != infoY) {
            paramsInfo.setMargins(0, infoY, 0, 0)
            binding.info.layoutParams = paramsInfo
        }

        //handling event switch visibility of info
        binding.infoTitle.setOnClickListener {
            // Tapping the title closes the panel; the info button opens it.
            moveItemInfo(false)
        }

        //handling event
        binding.toolbarInfoButton.setOnClickListener {
            moveItemInfo(true)
        }
    }

    /**
     * Opens the share menu for the photo [cell] (its image, of type [mimeType], shared with [link]).
     */
    private fun showShareMenu(cell: YLPhotoDetailCell?, link: String?, mimeType: String?) {
        // A null cell, i.e. no adapter or no item at that position, opens no menu.
        cell ?: return
        YLShareMenuDialog.newInstance(true, cell.title, cell.id, cell.content.src, mimeType, link).apply {
            // Share choices are reported to analytics through the companion's helper.
            listener = ShareMenuDialogOnShareItemClickListener(this@YLPhotoAssetFragment)
        }.show(childFragmentManager, YLShareMenuDialog.SHARE_MENU_DIALOG_TAG)
    }

    /**
     * please call from a proper Thread
     */
    private fun moveItemInfo(isOpenInfo: Boolean) {
        // The slide distance is the panel's height plus the toolbar's, taken from the measurements
        // made in showItemData, e.g. 240 + 120 = 360 px.
        val infoHeight = binding.infoInner.measuredHeight
        val toolbarHeight = binding.toolbar.measuredHeight
        val adjustHeight = infoHeight + toolbarHeight

        val translate: Animation
        val fadeUpdate: Animation
        if (!isOpenInfo) {
            // Closing slides from the raised offset back to the resting place while the modal
            // fades out. Opening slides up by the same distance while the modal fades in.
            translate = TranslateAnimation(0f, 0f, -(adjustHeight).toFloat(), 0f)
            fadeUpdate = AlphaAnimation(1f, 0f)
        } else {
            translate = TranslateAnimation(0f, 0f, 0f, -(adjustHeight).toFloat())
            binding.modalView.visibility = View.VISIBLE
            fadeUpdate = AlphaAnimation(0f, 1f)
        }
        val alphaDuration: Long = 300
        translate.duration = alphaDuration
        // fillAfter keeps the panel at its end offset once the animation stops, since a
        // TranslateAnimation does not move the view's layout position.
        translate.fillAfter = true
        translate.fillBefore = true
        binding.info.startAnimation(translate)

        // fadeUpdateのデフォルトの型はAnimationなのでAnimationListenerを登録しておく。
        fadeUpdate.setAnimationListener(object : Animation.AnimationListener{

            override fun onAnimationRepeat(animation: Animation) {
                //NOP
            }

            // The modal is hidden only after its fade-out ends, so it stays visible while it
            // fades.
            override fun onAnimationEnd(animation: Animation) {
                // modalViewを隠す場合はonAnimationEndで行う
                if (!isOpenInfo) {
                    binding.modalView.visibility = View.GONE
                }
                binding.info.visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animation) {
                //NOP
            }
        })
        fadeUpdate.duration = alphaDuration
        binding.modalView.startAnimation(fadeUpdate)
    }

    /**
     * Moves to the start photo's copy in the middle third, e.g. 12 items and index 2 give position
     * 4 + 2 = 6, then binds its info.
     */
    private fun scrollToCurrent(cells: List<YLPhotoDetailCell?>, index: Int) {
        val pagerAdapter = pagerAdapter ?: return
        val position = pagerAdapter.items.size / 3 + index
        for (i in 0 until cells.size) {
            if (cells[0]?.link?.href == tabbarLink.href) {
                break
            }
        }
        // smoothScroll false jumps without animation, so no swipe through the outer copies is
        // shown.
        binding.viewPager.setCurrentItem(position, false)
        showItemData(position)
    }

    /**
     * Holds the fragment only to reach its activity when a share item is clicked.
     */
    internal class ShareMenuDialogOnShareItemClickListener(
        val appAsset: YLPhotoAssetFragment
    ) : YLShareMenuDialog.OnShareItemClickListener {
        override fun onItemClick(category: String, title: String) {
            sendEventForPhotoDetailToolbar(appAsset.activity, category, title)
        }
    }

    /**
     * Toggles the toolbar and info panel together through the adapter's fades, keyed on the
     * toolbar's visibility.
     */
    internal class ItemToolbarClickListener (
        val appAsset: YLPhotoAssetFragment,
        val pagerAdapter: PhotoPagerAdapter
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Taps are ignored while the modal is shown, so the panel cannot be faded while it is
            // open.
            if (appAsset.binding.modalView.visibility == View.VISIBLE) {
                return
            }

            val view = appAsset.binding.toolbar
            if (view.visibility == View.VISIBLE) {
                pagerAdapter.fadeOut(view)
                pagerAdapter.fadeOut(appAsset.binding.info)
            } else {
                pagerAdapter.fadeIn(view)
                pagerAdapter.fadeIn(appAsset.binding.info)
            }
        }
    }

    /**
     * Setting the view to GONE at the end of a fade-out is what makes the toolbar read as not
     * visible on the next toggle.
     */
    internal class FadeOutAnimationListener(
        private val view: ViewGroup?) : Animation.AnimationListener
    {
        override fun onAnimationStart(animation: Animation) {
            //NOP
        }

        override fun onAnimationEnd(animation: Animation) {
            //hide toolbar view
            view?.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {
            //NOP
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = FragmentPhotoAssetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the binding here means any later access through binding throws, including from the
     * coroutines scoped to the view lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Runs after onViewCreated, so the adapter exists and reloadData can fill an empty album.
     */
    override fun onResume() {
        super.onResume()

        // Adapterに値をセットして再描画
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the modal hides it outright, without the fade used by moveItemInfo.
        binding.modalView.setOnClickListener { binding.modalView.visibility = View.GONE }
        YLCustomView.customFragmentView(this, view)

        // A plain ViewPager: JazzyViewPager (fade and tablet transition) is not on the class path.
        val viewPager = binding.viewPager
        viewPager.setPageMargin(30)

        requireActivity().let { activity ->
            pagerAdapter = PhotoPagerAdapter(this, activity)
        }
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(this)

        viewPager.isEnabled = false

        // Each new album replaces the adapter's items and re-centres on the start photo.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.photoDetailInfo.collect { info ->
                pagerAdapter?.setItems(info.cells)
                scrollToCurrent(info.cells, startIndex)
            }
        }

        // On a cache error the pages are redrawn.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cacheError.collect {
                binding.viewPager.adapter?.notifyDataSetChanged()
            }
        }
        // This collector runs only while the fragment is at least STARTED and restarts on each
        // return to that state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { PhotoAssetCacheErrorCollectJob(this@YLPhotoAssetFragment).collect() }
        }

    }

    /**
     * On SETTLING the panel is rebound to the current item, the page the swipe lands on. On IDLE a
     * page left in an outer third is swapped for its matching page in the middle third.
     */
    override fun onPageScrollStateChanged(state: Int) {
        val pagerAdapter = pagerAdapter ?: return
        val position = binding.viewPager.currentItem

        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            showItemData(position)
        }

        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // fuction for cyclic viewpager.
            val size = pagerAdapter.items.size
            val viewPager = binding.viewPager
            // Example: 3 photos held as 9 items give gap 3, middle positions 3–5. Stopping on 2
            // jumps to 5, and stopping on 6 jumps to 3.
            val gap = size / 3
            if (position < gap) {
                viewPager.setCurrentItem(gap * 2 - 1, false)
                // beginFakeDrag returns false while the user is still dragging, and then the
                // one-pixel nudge is skipped.
                if (viewPager.beginFakeDrag()) {
                    viewPager.fakeDragBy(1f)
                    viewPager.endFakeDrag()
                }
            } else if (position >= gap * 2) {
                viewPager.setCurrentItem(gap, false)
                if (viewPager.beginFakeDrag()) {
                    viewPager.fakeDragBy(1f)
                    viewPager.endFakeDrag()
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // NOP
    }

    /**
     * Only pages in the middle third are reported, so a jump from an outer copy does not count as
     * a second view.
     */
    override fun onPageSelected(position: Int) {
        val pagerAdapter = pagerAdapter ?: return

        // sendEvent
        val gap = pagerAdapter.items.size / 3
        if (gap <= position && position <= gap * 2 - 1) {
            val adapter = binding.viewPager.adapter
            if (adapter is PhotoPagerAdapter) {
                val photoDetailCell = adapter.items.get(position)
                photoDetailCell?.let {
                    // A photo with no title is reported with an empty title.
                    val toolbarTitle = it.title ?: ""
                    val assetId = it.id
                    activity?.let { activity ->
                        AnalyticsManager.sendScreenTrackingForPhotoDetail(
                            activity,
                            toolbarTitle,
                            assetId
                        )
                    }
                }
            }
        }
    }

    /**
     * Acts only while the adapter has no items, so returning to the fragment does not reload a
     * filled album.
     */
    override fun reloadData() {
        val pagerAdapter = pagerAdapter ?: return
        if (pagerAdapter.items.isEmpty()) {
            val entry = tabbarEntry
            // A first tab link of type "application/json" means the album must come from the
            // server, so passed-in items are ignored.
            val isJsonUpdate = entry?.link?.get(0)?.type == "application/json"
            if (!isJsonUpdate) {
                arguments?.containsKey("list_items")?.let {
                    if (it) {
                        val args = arguments
                        val cells: Array<YLPhotoDetailCell> = if (args != null) {
                            // From API 34 the typed getter is used; older versions fall back to
                            // the untyped call.
                            val parcelables: Array<out Parcelable>? = if (Build.VERSION.SDK_INT >= 34) {
                                args.getParcelableArray("list_items", YLPhotoDetailCell::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                args.getParcelableArray("list_items")
                            }
                            parcelables!!.map { it as YLPhotoDetailCell }.toTypedArray()
                        } else {
                            arrayOf()
                        }
                        // The cells from the arguments are handed to the view model, and they
                        // reach the adapter through the photoDetailInfo collector. The return
                        // skips the server load.
                        viewModel.setData(
                            YLPhotoDetailInfo(
                                id = "",
                                title = arguments?.getString("title", "") ?: "",
                                cells = cells.toList(),
                                isError = false,
                            )
                        )
                        return
                    }
                }
            }

            // Reached when the album is JSON-backed or no items were passed in.
            viewModel.reloadData()
        }
    }


}
