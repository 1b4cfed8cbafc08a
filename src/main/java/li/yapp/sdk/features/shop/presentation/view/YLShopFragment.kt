package li.yapp.sdk.features.shop.presentation.view

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.dispatch.CallbackDispatcher
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.FragmentShopBinding
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.presentation.view.dialog.ShopListFragmentDialog
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel
import li.yapp.sdk.model.gson.YLLink
import shop.ShopFragmentAction
import shop.ShopStatusLauncher

/**
 * 店舗画面: the shops of the list at the screen's link on a map, with a card per shop, the details
 * of the chosen shop and the user's favourites; or, for a [MapTransitionType.Detail] link, one
 * shop's details. The shops are sorted by distance once the user's location is known, else by
 * prefecture.
 */
@Instrumented
@AndroidEntryPoint
class YLShopFragment : Hilt_YLShopFragment(), YLShopViewModel.CallBack {

    /** What the link opens: a list of shops on the map, or one shop's details. */
    enum class MapTransitionType {
        Map,
        Detail,
    }

    @Inject
    lateinit var assistedFactory: YLShopViewModel.ViewModelAssistedFactory

    @Inject
    lateinit var router: Router

    val viewModel: YLShopViewModel by viewModels { ShopFragmentAction(2) as ViewModelProvider.Factory }

    lateinit var shopMapFragment: YLShopMapFragment

    private var binding: FragmentShopBinding? = null

    val transitionType: MapTransitionType by lazy {
        if (arguments?.getString(ARGS_TRANSITION_TYPE) == TRANSITION_TYPE_DETAIL) MapTransitionType.Detail
        else MapTransitionType.Map
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.mapTransitionType = transitionType
        lifecycleScope.launch { ShopStatusLauncher(viewModel) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentShopBinding.inflate(inflater, container, false)
        binding.locationSettingsButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.callBack = this
        shopMapFragment = childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) as? YLShopMapFragment
            ?: YLShopMapFragment().also {
                childFragmentManager.commitNow { add(R.id.shop_map_container, it, MAP_FRAGMENT_TAG) }
            }

        viewModel.cells.observe(viewLifecycleOwner) { cells ->
            shopMapFragment.setCells(cells, viewModel.showFavorite)
            shopMapFragment.viewModel.setSearchButtonVisibility(viewModel.isSearchIconVisible)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.status.filterIsInstance<YLShopViewModel.Status.Success>().first()
            sendScreen()
        }

        if (savedInstanceState == null && viewModel.status.value is YLShopViewModel.Status.Loading) {
            reloadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun reloadData() {
        LogInstrumentation.d(TAG, "[reloadData] transitionType=$transitionType")
        when (transitionType) {
            MapTransitionType.Map -> viewModel.reloadListData()
            MapTransitionType.Detail -> viewModel.reloadDetailData(tabbarLink.href, true)
        }
    }

    fun showLoading() {
        binding?.loadingContainer?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding?.loadingContainer?.visibility = View.GONE
    }

    /** Loads the details of the shop at [url] for the detail card. */
    fun requestDetail(url: String) {
        LogInstrumentation.d(TAG, "[requestDetail] url=$url")
        showLoading()
        viewModel.reloadDetailData(url, false)
    }

    /** The URL of the details of the shop [shopId] of the list, null when it is not listed. */
    fun detailUrlOf(shopId: String): String? =
        viewModel.allCells.firstOrNull { it.id == shopId }?.detailUrl?.takeIf { it.isNotEmpty() }

    /**
     * The user's location, or null when it cannot be had. The shops are sorted by it (or by
     * prefecture without it); it may come again later, and the shops are sorted again.
     */
    fun onLocationResult(location: Location?, permissionGranted: Boolean) {
        LogInstrumentation.d(TAG, "[onLocationResult] location=$location")
        if (location != null) {
            viewModel.location = location
        }
        viewModel.finishedGetLocation = true
        // Allowed but not found: the location setting is off.
        binding?.locationSettingsBanner?.visibility =
            if (location == null && permissionGranted && viewModel.location == null) View.VISIBLE else View.GONE
        viewModel.renderCells()
    }

    /** Opens the searchable list of the shops. */
    fun showShopList() {
        if (childFragmentManager.findFragmentByTag(ShopListFragmentDialog.TAG) != null || childFragmentManager.isStateSaved) {
            return
        }
        ShopListFragmentDialog().apply {
            fragment = YLShopListFragment()
        }.show(childFragmentManager, ShopListFragmentDialog.TAG)
    }

    /** A shop chosen in the searchable list: the map shows its section with it selected. */
    fun onShopListCellClick(cell: YLShopListCell) {
        LogInstrumentation.d(TAG, "[onShopListCellClick] cell=$cell")
        Handler(Looper.getMainLooper()).post {
            if (isAdded) {
                shopMapFragment.setSectionCells(viewModel.getSectionCells(cell), cell.sectionIndex)
            }
        }
    }

    fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String?, label: String?) {
        viewModel.setFavorite(favoriteId, isFavorite, category, label)
    }

    /** Opens a link of a shop's details (a row of information). */
    fun openLink(link: YLLink) {
        if (link.href.isEmpty()) return
        val activity = activity ?: return
        lifecycleScope.launch {
            router.redirect(activity, Uri.parse(link.href), link.type.ifEmpty { null })
        }
    }

    fun sendEventForShopMapPin(category: String?, label: String?) {
        val context = context ?: return
        AnalyticsManager.sendEventForShopMapPin(context, category, label)
    }

    private fun sendScreen() {
        val activity = activity ?: return
        val analytics = viewModel.analytics
        AnalyticsManager.sendScreenTrackingForShop(
            activity,
            analytics.screenName.ifEmpty { navigationTitle },
            analytics.screenNameId.ifEmpty { viewModel.screenNameId.orEmpty() },
        )
    }

    //------------------------------------------------------------------------------------------
    // YLShopViewModel.CallBack
    //------------------------------------------------------------------------------------------

    override fun finishFavorite(favoriteId: String, isFavorite: Boolean) {
        if (isAdded && view != null) {
            shopMapFragment.updateFavorite(favoriteId, isFavorite)
        }
    }

    override fun setDetailData(detailData: YLShopDetailData) {
        hideLoading()
        if (isAdded && view != null) {
            shopMapFragment.showDetail(detailData)
        }
    }

    override fun showListErrorSnackbar(errorType: ErrorType) {
        showReloadDataErrorSnackbar(errorType) { ShopFragmentAction(1) }
    }

    override fun showDetailErrorSnackbar(errorType: ErrorType, requestUrl: String) {
        hideLoading()
        showReloadDataErrorSnackbar(errorType, CallbackDispatcher(12, this, requestUrl))
    }

    override fun showFavoriteError(errorType: ErrorType) {
        val view = view ?: return
        activity?.makeErrorMessageSnackbar(view, errorType)?.show()
    }

    override fun sendEventForShopFavorite(category: String, label: String, isFavorite: Boolean) {
        val context = context ?: return
        AnalyticsManager.sendEventForShopFavorite(context, category, label, isFavorite)
    }

    companion object {
        const val TAG = "YLShopFragment"

        private const val MAP_FRAGMENT_TAG = "YLShopMapFragment"

        /** Argument telling what the link opens: [TRANSITION_TYPE_DETAIL], else a list. */
        const val ARGS_TRANSITION_TYPE = "transitionType"
        const val TRANSITION_TYPE_DETAIL = "detail"

        /** A shop screen for [link]; with [detail] the link is one shop's details. */
        fun newInstance(link: YLLink, detail: Boolean = false): YLShopFragment =
            YLShopFragment().apply {
                arguments = bundleOf(
                    YLBaseFragment.ARGS_LINK to YLGsonUtil.gson().toJson(link),
                    ARGS_TRANSITION_TYPE to if (detail) TRANSITION_TYPE_DETAIL else "",
                )
            }
    }
}
