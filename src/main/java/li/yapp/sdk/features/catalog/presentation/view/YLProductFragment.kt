/*
 * Shows a product catalog in a ListView with a two-tab header: tab 0 lays out entries as rows of
 * three photo tiles, and tab 1 shows one entry per row with an icon and a title. onCreateView
 * builds the binding, the adapter and the tab bar, then onViewCreated calls reloadData. reloadData
 * fetches the catalog through CatalogUseCase, puts the items into the adapter, and picks the tab
 * and tile shape from the catalog style. selectTab is the single place that switches modes, and it
 * must run after onCreateView has assigned contentTablayout. The binding and the adapter live only
 * between onCreateView and onDestroyView.
 */
package li.yapp.sdk.features.catalog.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import catalog.ProductErrorAction
import yapp.clicks.ViewClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.CellPhotoCollectionBinding
import li.yapp.sdk.databinding.CellProductListBinding
import li.yapp.sdk.databinding.ContentTabIndicatorBinding
import li.yapp.sdk.databinding.FragmentProductBinding
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.features.catalog.domain.entity.CatalogData
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase
import li.yapp.sdk.support.YLGlideSupport
import logging.ErrorLogger

@AndroidEntryPoint
open class YLProductFragment : Hilt_YLProductFragment() {

    companion object

    //------------------------------------------------------------------------------------------
    // fields
    //------------------------------------------------------------------------------------------
    private var _binding: FragmentProductBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; code that may run outside that
     * window uses _binding? instead.
     */
    private val binding: FragmentProductBinding get() = _binding!!

    /**
     * Created in onCreateView and cleared in onDestroyView, so every use goes through a safe call.
     */
    private var _adapter: MyAdapter? = null

    @Inject
    lateinit var catalogUseCase: CatalogUseCase

    /**
     * Assigned in onCreateView; calling selectTab earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentTablayout: LinearLayout

    /**
     * Pixel padding for photo rows, read once from a dimension resource and truncated by toInt, so
     * 7.5 becomes 7.
     */
    private var photoCollectionMargin = 0
    /**
     * Set from the catalog style in reloadData and passed to the image loader so that tiles are
     * drawn square or rectangular.
     */
    private var squareTiles = false

    private var tabTitles: Array<String> = arrayOf()

    /**
     * selectTab
     */
    fun selectTab(index: Int) {
        //--- 1st. 選択表示
        for (i in 0 until contentTablayout.childCount) {
            // Each child is a tab inflated in onCreateView, and the cast assumes its
            // content_tab_button is a Button.
            val button = contentTablayout.getChildAt(i).findViewById<View>(R.id.content_tab_button) as Button
            // Only the tab whose position equals index is selected; an index outside the tab range
            // leaves every tab unselected.
            button.isSelected = i == index
        }
        //--- 2nd. リスト更新
        _adapter?.selectedTabIndex = index
        // Setting the adapter again makes the ListView rebuild its rows under the new mode,
        // because getCount and getView both branch on selectedTabIndex.
        _binding?.list?.adapter  = _adapter
        // Position 0 is the tab bar header, so position 1 is the first data row.
        _binding?.list?.setSelection(1)
    }

    /**
     * Sends the screen tracking unless the fragment is shown inside a scroll menu.
     */
    private fun sendScreenTrackingForProductMaster(title: String, id: String) {
        // The flag defaults to false, and requireArguments throws if the fragment has no
        // arguments.
        if (!requireArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
            activity?.let { AnalyticsManager.sendScreenTrackingForProductMaster(it, title, id) }
        }
    }

    /**
     * Opens the product detail of [entry] (its link), as a tapped catalog entry.
     */
    private fun openEntry(entry: CatalogJSON.Entry?) {
        // A missing entry, such as a blank tile or a header row, does nothing.
        entry ?: return
        YLRedirectConfig.from(this).entry(entry).redirect()
    }

    //------------------------------------------------------------------------------------------
    // implements YLBaseFragment
    //------------------------------------------------------------------------------------------
    /**
     * onCreateView
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentProductBinding.inflate(inflater, container, false)
        _adapter = MyAdapter(this)

        val list = binding.list

        YLCustomView.customFragmentView(this, binding.root)

        // Measured once here, so the margin does not change while getView binds rows.
        photoCollectionMargin = requireActivity().resources.getDimension(R.dimen.photo_collection_margin).toInt()

        list.dividerHeight = 0
        // Inflated with the list as parent but not attached, so it gets list layout params and is
        // then added as the header.
        contentTablayout = inflater.inflate(R.layout.content_tab_bar, list, false) as LinearLayout
        tabTitles = arrayOf(getString(R.string.product_tab_0), getString(R.string.product_tab_1))

        val activity = requireActivity()
        for (i in tabTitles.indices) {
            val binding  = ContentTabIndicatorBinding.inflate(activity.layoutInflater, contentTablayout, true)
            val tabButton = binding.contentTabButton
            YLCustomView.customContentTab(activity, tabButton)
            // The tag holds the tab index as a decimal string, for example "1" for the second tab.
            tabButton.tag     = String.format("%d", i)
            tabButton.setOnClickListener(ViewClickListener(29, this))
            tabButton.text    = tabTitles[i]
        }
        // The header is added before the adapter is set, which older ListView versions require.
        list.addHeaderView(contentTablayout)

        list.dividerHeight = 0
        list.adapter       = _adapter
        // Row taps open the entry only in the list tab; collection rows hold three tiles with their own taps.
        list.setOnItemClickListener { _, _, position, _ ->
            if (_adapter?.selectedTabIndex == 1) openEntry(list.getItemAtPosition(position) as? CatalogJSON.Entry)
        }
        // デフォルトタブ
        selectTab(0)

        // The full-screen loader stays on top of the list until reloadData hides it after success
        // or failure.
        binding.loadingContainer.setContent { LoadingScreen(LoadingScreenType.FullScreen) }
        return binding.root
    }

    /**
     * onDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the references keeps the destroyed view from being held, and the safe calls in
        // reloadData then skip UI work.
        _binding = null
        _adapter = null
    }

    /**
     * onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so returning from the back stack fetches the catalog again.
        reloadData()
    }

    /**
     * reloadData
     */
    override fun reloadData() {
        // Shows the loader again on later reloads, such as a retry from the error view.
        _binding?.loadingContainer?.visibility = View.VISIBLE

        // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val url = tabbarLink.href
            
            catalogUseCase.fetchCatalog(url).onSuccess { result ->
            _binding?.loadingContainer?.visibility = View.GONE
            updateNavigationTitle(result.get().trackingData.title)
            // The items are stored before selectTab runs, so the adapter that is set again sees
            // the new data.
            _adapter?.listItems = result.get().items

            // TILE_RECTANGLE and TILE_SQUARE both show the photo tab and differ only in tile
            // shape; LIST shows the list tab, whose rows do not read squareTiles.
            when (result.get().style) {
                CatalogData.Style.TILE_RECTANGLE -> {
                    squareTiles = false
                    selectTab(0)
                }
                CatalogData.Style.TILE_SQUARE -> {
                    squareTiles = true
                    selectTab(0)
                }
                CatalogData.Style.LIST -> {
                    squareTiles = true
                    selectTab(1)
                }
            }
            sendScreenTrackingForProductMaster(result.get().trackingData.title, result.get().trackingData.id)
            // Cached data is still shown, with a snackbar for the error behind it; if there is no
            // exception, UnknownError is used.
            if (result.isCache) {
                val errorType = result.exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
                showReloadDataErrorSnackbar(errorType)
            }
            }.onFailure { e ->
            _binding?.loadingContainer?.visibility = View.GONE
            ErrorLogger.log("[reloadData] e.getMessage()=", e.message, "YLProductFragment", e)
            val errorType = ErrorType.fromNetWorkError(e)
            // The error view gets two ProductErrorAction objects, with indices 0 and 1, as its
            // action choices.
            showErrorView(
                errorType,
                ErrorActionType.fromErrorType(errorType,ProductErrorAction(this@YLProductFragment,0),ProductErrorAction(this@YLProductFragment,1))
            )
            }
        }
    }

    //------------------------------------------------------------------------------------------
    // inner class
    //------------------------------------------------------------------------------------------
    /**
     * Adapter
     */
    internal inner class MyAdapter constructor(val fragment: YLBaseFragment) : YLGsonFeedAdapter<CatalogJSON.Entry>(fragment.requireActivity()) {

        /**
         * Matches the index of the photo tab, so tab 0 is the collection mode.
         */
        private val VIEW_TYPE_COLLECTION = 0

        var selectedTabIndex = 0

        /**
         * In collection mode each row holds three entries; otherwise each row holds one.
         */
        override fun getCount(): Int {
            val originalCount = listItems.size
            return if (selectedTabIndex == VIEW_TYPE_COLLECTION) collectionRowCount else originalCount
        }

        /**
         * Number of rows when three photos are shown per row
         */
        val collectionRowCount: Int
            get() {
                val originalCount = listItems.size
                // Rounds up, so 7 items give 2 + 1 = 3 rows, 6 give 2 rows, and 0 give 0 rows.
                return if (originalCount % 3 == 0) originalCount / 3 else originalCount / 3 + 1
            }

        /**
         * getView
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val activity = this@YLProductFragment.activity
            val view = if (selectedTabIndex == VIEW_TYPE_COLLECTION) {
                // Recycled rows are bound again instead of inflated, so the photo views are
                // reused.
                val collectionBinding = if (convertView != null) CellPhotoCollectionBinding.bind(convertView) else CellPhotoCollectionBinding.inflate(inflater, parent, false)

                val photoViews = listOf(collectionBinding.photo0, collectionBinding.photo1, collectionBinding.photo2)
                val root = if (convertView == null) {
                    collectionBinding.root.apply {
                        // Styling is applied only when a row is first inflated, because recycled
                        // rows already have it.
                        activity?.also { YLCustomView.customCollectionView(it, photoViews) }
                    }
                } else convertView
                // Only the last row gets bottom padding; with 7 items, position 2 ends the grid.
                root.setPadding(
                    photoCollectionMargin,
                    photoCollectionMargin,
                    photoCollectionMargin,
                    if (collectionRowCount - 1 == position) photoCollectionMargin else 0
                )
                for (i in photoViews.indices) {
                    val collectionView = photoViews[i]
                    // Each tile is cleared and hidden first so a recycled row shows no photo from
                    // its previous position.
                    collectionView.setImageDrawable(null)
                    collectionView.visibility = View.INVISIBLE

                    // Row position, tile i maps to item position * 3 + i; with 7 items, row 2 asks
                    // for 6, 7 and 8, and a null result leaves that tile invisible.
                    val entry = getItem(position * photoViews.size + i)
                    if (entry == null) continue

                    collectionView.visibility = View.VISIBLE

                    activity?.also {
                        YLGlideSupport.with(it).loadChoosedRectangleSquare(
                            entry.content?.src ?: "",
                            collectionView,
                            entry.getContentImageSize(it),
                            true,
                            squareTiles
                        )
                    }
                    // Each tile opens its own entry, which is why the list item click ignores this
                    // mode.
                    collectionView.setOnClickListener { openEntry(entry) }
                }

                root
            } else if( selectedTabIndex == 1 ) {
                val inflateView = if (convertView != null) {
                    CellProductListBinding.bind(convertView)
                } else {
                    CellProductListBinding.inflate(inflater,parent,false)
                }
                val entry = getItem(position)
                val content = entry?.content
                // The icon is loaded only when both the activity and an image source exist.
                if (activity != null && content?.src != null) {
                    YLGlideSupport.with(activity)
                            .fitCenter(content.src,inflateView.icon)
                }
                inflateView.text.text = entry?.title
                if (activity != null) {
                    // Styling runs on every bind, whether the row is new or recycled.
                    YLCustomView.customListViewCell(activity, inflateView.root)
                    YLCustomView.customListViewCellText(activity, inflateView.text)
                }
                inflateView.root
            } else {
                convertView!!
            }
            return view
        }
    }
}
