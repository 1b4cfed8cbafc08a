/*
 * Shows a YLShopFragment's shops as markers on a Google map, with a ViewPager of shop cards below
 * it and a bottom sheet (BottomSheetBehavior) that holds a YLShopDetailCard. The parent drives it
 * through setCells, setSectionCells, showDetail and updateFavorite, and YLShopMapViewModel keeps
 * the cells, current cell, zoom level and UI state across view recreation, while map, markers and
 * selectedIndex belong to one view and are reset in onDestroyView. Swiping a card selects it,
 * highlights its marker and moves the camera; a marker tap moves the pager, which comes back
 * through the same page listener. The sheet's position drives the cards' alpha and offset and
 * whether they can be swiped, and the location found here is handed to the parent, which sorts the
 * shops again.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.ui.dispatch.CallbackDispatcher
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher
import li.yapp.sdk.databinding.FragmentShopMapBinding
import li.yapp.sdk.features.shop.domain.entity.ShopListCardDesignSettings
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.usecase.ShopDesignSettingsUseCase
import li.yapp.sdk.features.shop.presentation.view.composable.ShopMapCurrentLocationButton
import li.yapp.sdk.features.shop.presentation.view.composable.ShopMapSearchButton
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialog
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel
import li.yapp.sdk.model.gson.YLLink
import shop.ShopMapDesignLauncher
import shop.ShopUiStateLauncher

/**
 * 店舗マップ: the shops as markers on a Google map, a pager of shop cards under it (swiping selects
 * the shop, a marker tap moves to its card), and a bottom sheet with the chosen shop's detail card.
 * Lives in a [YLShopFragment], which loads the shops and their details.
 */
@Instrumented
@AndroidEntryPoint
class YLShopMapFragment : Hilt_YLShopMapFragment(), OnMapReadyCallback, YLSupportMapFragment.OnMapMoveGestureListener {

    /** What the shop cards report. */
    interface CallBack {
        fun onCardTap()
        fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String?, label: String?)
    }

    val viewModel: YLShopMapViewModel by viewModels()

    @Inject
    lateinit var shopDesignSettingsUseCase: ShopDesignSettingsUseCase

    lateinit var binding: FragmentShopMapBinding

    val permissionManager = PermissionManager(this)

    /**
     * Built at construction and handed to the view model in onCreate, so the view model can launch
     * an intent sender (StartIntentSenderForResult) and receive its result.
     */
    private val settingsLauncher =
        SynchronousActivityResultLauncher(this, ActivityResultContracts.StartIntentSenderForResult())

    /** The map, once it is ready. */
    var map: GoogleMap? = null

    /**
     * Null before onViewCreated and after onDestroyView; every use goes through ?., so calls
     * outside the view's life change nothing.
     */
    var behavior: BottomSheetBehavior<View>? = null

    /** The shop detail card shown in the bottom sheet, null when none is. */
    var detailContainer: ViewGroup? = null

    val toggleButton: View
        get() = binding.toggleButton

    /** The camera went to the user's location; the shops no longer move it on their own. */
    var hasMovedToLocation = false

    internal val shopListAdapter = ShopListCardPagerAdapter(this, YLShopMapFragmentCallBack(this))

    /**
     * Without a YLShopFragment parent the map behaves as a list screen (Map).
     */
    val transitionType: YLShopFragment.MapTransitionType
        get() = shopFragment?.transitionType ?: YLShopFragment.MapTransitionType.Map

    private val shopFragment: YLShopFragment?
        get() = parentFragment as? YLShopFragment

    /**
     * Markers in the order they were added; each one's tag holds the index of its cell in
     * viewModel.cells, which is how marker taps and highlighting find the matching card.
     */
    private val markers = mutableListOf<Marker>()
    /**
     * Index of the marker currently drawn in azure, or -1 when none is; highlightMarker compares
     * against it.
     */
    private var selectedIndex = -1
    /**
     * Mirrors whether the sheet is expanded, through setExpanded; the toggle button and a
     * detail-card tap both use it to ask for the opposite state.
     */
    private var isExpanded = false
    /**
     * Height of the card area, later given to the map as bottom padding.
     */
    private var mapPaddingBottom = 0

    /**
     * Starts disabled; changeCollapseDisplay enables it only for a Map-type screen whose sheet is
     * collapsed, so back then hides the detail instead of leaving the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            hideDetail()
        }
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        // Runs for a swipe and also directly from setSectionCells; a position with no cell is
        // ignored, and the loading that a marker tap showed is cleared once the card has moved.
        override fun onPageSelected(position: Int) {
            LogInstrumentation.d(TAG, "[onPageSelected] position=$position")
            val cell = shopListAdapter.getCell(position) ?: return
            viewModel.currentCell = cell
            highlightMarker(position)
            cell.latLng?.let { latLng -> map?.let { moveCamera(it, latLng, viewModel.zoomLevel, animated = true) } }
            shopFragment?.hideLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set again on every onCreate, because the view model survives recreation while the
        // launcher belongs to this fragment instance.
        viewModel.settingsLauncher = settingsLauncher
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopMapBinding.inflate(inflater, container, false)
        binding.shopList.adapter = shopListAdapter
        // Converts the 8 dp gap into pixels: at a density of 2.0 the pages are 16 px apart.
        binding.shopList.pageMargin = (PAGE_MARGIN_DP * resources.displayMetrics.density).toInt()
        binding.shopList.addOnPageChangeListener(pageChangeListener)
        // The Compose buttons are disposed with the view tree, so each new view composes them
        // again.
        binding.actionButtons.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.actionButtons.setContent { ActionButtons() }
        binding.toggleButton.setOnClickListener {
            behavior?.state = if (isExpanded) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        }
        mapPaddingBottom = resources.getDimensionPixelSize(R.dimen.shop_map_card_height)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the map fragment that the child manager restored; commitNow adds a new one at
        // once, so it is attached before getMapAsync.
        val mapFragment = childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) as? YLSupportMapFragment
            ?: YLSupportMapFragment().also {
                childFragmentManager.commitNow { add(R.id.map_container, it, MAP_FRAGMENT_TAG) }
            }
        mapFragment.onMapMoveGestureListener = this
        mapFragment.getMapAsync(this)

        behavior = BottomSheetBehavior.from<View>(binding.bottomSheet).apply {
            // For a list the sheet starts hidden and can be hidden again; for one shop (Detail) it
            // starts collapsed and cannot be hidden, so the detail stays on screen.
            isHideable = transitionType == YLShopFragment.MapTransitionType.Map
            state = if (transitionType == YLShopFragment.MapTransitionType.Map) BottomSheetBehavior.STATE_HIDDEN
            else BottomSheetBehavior.STATE_COLLAPSED
            addBottomSheetCallback(YLShopMapFragmentBottomSheetCallback(this@YLShopMapFragment))
        }
        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // Locks swiping whenever the sheet is not hidden, which for Detail type is from the start.
        updateShopListState()

        viewLifecycleOwner.lifecycleScope.launch { ShopMapDesignLauncher() }
        viewLifecycleOwner.lifecycleScope.launch { ShopUiStateLauncher() }

        // After recreation the view model still holds the cells, so they are drawn without waiting
        // for the parent.
        if (viewModel.cells.value != null) {
            refreshCells()
        }
        // The location is asked for only until the parent has a result, so views created after
        // that skip it.
        if (shopFragment?.viewModel?.finishedGetLocation != true) {
            loadLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Markers are rebuilt on every resume; this brings back those that onMapReady cleared when
        // the map was ready before the fragment was resumed.
        updateMap()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map and its markers belong to the destroyed view; the next view gets a new map
        // through getMapAsync.
        map = null
        markers.clear()
        selectedIndex = -1
        detailContainer = null
        behavior = null
    }

    /**
     * The user's location for the shop list: given at once as unknown when the permission is not
     * granted yet (the shops are listed without it meanwhile), and again when it comes.
     */
    private fun loadLocation() {
        viewLifecycleOwner.lifecycleScope.launch {
            val permissions = PermissionManager.minimumLocationPermissions
            val granted = permissionManager.checkPermissionStates(permissions).allGranted
            if (!granted) {
                shopFragment?.onLocationResult(null, false)
            }
            // With permission, the wait ends after LOCATION_TIMEOUT_MILLIS (15 s) and location is
            // then null; without permission no limit is set.
            val location = if (granted) {
                withTimeoutOrNull(LOCATION_TIMEOUT_MILLIS) { viewModel.getCurrentLocation(permissionManager) }
            } else {
                viewModel.getCurrentLocation(permissionManager)
            }
            // Without permission a null result is not reported again, since the parent already had
            // it above; the permission is read a second time because it may have been granted
            // while the request waited.
            if (granted || location != null) {
                shopFragment?.onLocationResult(location, permissionManager.checkPermissionStates(permissions).allGranted)
            }
            if (location != null) {
                // If the map is not ready yet, onMapReady turns the location layer on from its own
                // permission check.
                map?.let { enableMyLocation(it) }
            }
        }
    }

    //------------------------------------------------------------------------------------------
    // Shops
    //------------------------------------------------------------------------------------------

    /** Shows [cells] on the map and in the cards. */
    fun setCells(cells: List<YLShopCell>, showFavorite: Boolean) {
        // The view model keeps the cells even without a view; onViewCreated draws them when a view
        // exists again.
        viewModel.setCells(cells, showFavorite)
        if (view != null) {
            refreshCells()
        }
    }

    /** Shows the shops of a section of the list, with the one at [index] selected. */
    fun setSectionCells(cells: List<YLShopCell>, index: Int) {
        LogInstrumentation.d(TAG, "[setSectionCells] size=${cells.size} index=$index")
        // showFavorite follows the parent's view model, and is false without a parent.
        viewModel.setCells(cells, shopFragment?.viewModel?.showFavorite ?: false)
        if (view == null) return
        // The old detail is closed first (only in Map type) so the cards show for the new section.
        hideDetail()
        refreshCells()
        // Clamps the index into the pager: index 7 with 5 cards gives 4, and an empty pager gives
        // 0.
        val position = index.coerceIn(0, (shopListAdapter.count - 1).coerceAtLeast(0))
        binding.shopList.setCurrentItem(position, false)
        // Called directly because the pager may already be at this position, and then it reports
        // no page change.
        pageChangeListener.onPageSelected(position)
    }

    private fun refreshCells() {
        val cells = viewModel.cells.value.orEmpty()
        shopListAdapter.setCells(cells)
        // Keeps the previously chosen shop when it is still in the new list, else the first card
        // becomes current: current shop found at index 3 gives card 3, not found gives card 0.
        val current = viewModel.currentCell?.let { viewModel.indexOf(it.id) } ?: -1
        val position = if (current >= 0) current else 0
        if (cells.isNotEmpty()) {
            binding.shopList.setCurrentItem(position, false)
            viewModel.currentCell = cells[position]
        }
        // Rebuilds the markers from the new cells; without a ready map this returns at once and
        // onMapReady draws them later.
        updateMap()
        // Evaluated again because the cards' visibility depends on the adapter count, which has
        // just changed.
        applyUiState(viewModel.uiState.value)
        if (map != null) {
            viewModel.showMap()
        }
    }

    fun applyCardDesignSettings(settings: ShopListCardDesignSettings) {
        shopListAdapter.designSettings = settings
    }

    fun applyUiState(state: YLShopMapViewModel.UiState) {
        // INVISIBLE keeps the pager laid out, so its height stays available to the offsets
        // computed in showDetail and changeHiddenDisplayToRatio.
        binding.shopList.visibility =
            if (state.isShopListVisible && shopListAdapter.count > 0) View.VISIBLE else View.INVISIBLE
        // Alpha 0 hides the map without removing it, so it keeps its camera and markers.
        binding.mapContainer.alpha = if (state.isMapVisible) 1f else 0f
    }

    /** The detail of the shop of the current card is asked for. */
    fun handleCardTap() {
        // Returns when the pager has no cell at its current page; a shop with no detail URL also
        // ends here, before any loading shows.
        val cell = shopListAdapter.getCell(binding.shopList.currentItem) ?: return
        LogInstrumentation.d(TAG, "[handleCardTap] cell=$cell")
        viewModel.currentCell = cell
        val url = shopFragment?.detailUrlOf(cell.id) ?: return
        shopFragment?.requestDetail(url)
    }

    fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String?, label: String?) {
        shopFragment?.favoriteClick(favoriteId, isFavorite, category, label)
    }

    /** The saved favourite of [favoriteId] changed: its card, marker data and detail follow. */
    fun updateFavorite(favoriteId: String, isFavorite: Boolean) {
        // The view model is updated even without a view; only cards that the pager currently holds
        // as child views are changed directly.
        viewModel.cells.value?.firstOrNull { it.id == favoriteId }?.let {
            viewModel.updateCell(it.copy(isFavorite = isFavorite))
        }
        if (view == null) return
        for (i in 0 until binding.shopList.childCount) {
            val card = binding.shopList.getChildAt(i) as? YLShopListCard ?: continue
            if (card.viewModel.shopId == favoriteId) {
                card.setFavorite(isFavorite)
            }
        }
        (detailContainer as? YLShopDetailCard)?.setFavorite(favoriteId, isFavorite)
    }

    /** Shows [detail] in the detail card of the bottom sheet. */
    fun showDetail(detail: YLShopDetailData) {
        LogInstrumentation.d(TAG, "[showDetail] detail=$detail")
        if (view == null) return
        // One detail card per view is reused; the first call creates it and replaces whatever the
        // sheet's container held.
        val card = detailContainer as? YLShopDetailCard ?: YLShopDetailCard(requireContext(), shopDesignSettingsUseCase).also {
            binding.detailCard.removeAllViews()
            binding.detailCard.addView(it)
            it.callBack = detailCardCallBack
            detailContainer = it
        }
        card.init(viewLifecycleOwner, detail)
        val behavior = behavior ?: return
        // Only from the hidden state; with the sheet already showing, the card simply takes the
        // new detail.
        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            // The cards go down first; the sheet comes up when they are out of sight.
            binding.shopList.animate()
                .translationY(binding.shopList.height.toFloat())
                .alpha(0f)
                .setDuration(CARD_ANIMATION_DURATION)
                .setListener(YLShopMapFragmentAnimatorListener(this, false))
                .start()
        }
    }

    private fun hideDetail() {
        // In Detail type the sheet cannot be hidden, so this does nothing there.
        if (transitionType == YLShopFragment.MapTransitionType.Map) {
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private val detailCardCallBack = object : YLShopDetailCard.CallBack {
        override fun onCardClick() {
            behavior?.state = if (isExpanded) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        }

        override fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String?, label: String?) {
            this@YLShopMapFragment.favoriteClick(favoriteId, isFavorite, category, label)
        }

        override fun onImageClick(images: List<YLLink>, index: Int) {
            // Showing a dialog after the state is saved would throw, so the tap is dropped.
            if (childFragmentManager.isStateSaved) return
            YLPhotoPagerDialog.newInstance(images, index).show(childFragmentManager, PHOTO_DIALOG_TAG)
        }

        override fun onItemClick(link: YLLink) {
            shopFragment?.openLink(link)
        }
    }

    //------------------------------------------------------------------------------------------
    // Bottom sheet
    //------------------------------------------------------------------------------------------

    /** The sheet is collapsed: the cards stay out of sight under it. */
    fun changeCollapseDisplay() {
        // In Detail type back is not taken, since the sheet has no hidden state to return to.
        binding.shopList.alpha = 0f
        backPressedCallback.isEnabled = transitionType == YLShopFragment.MapTransitionType.Map
    }

    /**
     * The sheet moves between collapsed (0) and hidden (-1): the cards come back as it goes down.
     */
    fun changeHiddenDisplayToRatio(ratio: Float) {
        // At ratio -0.25 progress is 0.25: the cards are at 25% alpha and pushed down by 75% of
        // their height; at -1 they are fully back in place.
        val progress = (-ratio).coerceIn(0f, 1f)
        binding.shopList.alpha = progress
        binding.shopList.translationY = (1f - progress) * binding.shopList.height
        // Once fully hidden, back presses go to the screen again and the cards are reported
        // visible to the view model.
        if (ratio <= -1f) {
            backPressedCallback.isEnabled = false
            setSheetHidden(visible = true)
        }
    }

    fun setSheetHidden(visible: Boolean) {
        // The parameter is the cards' visibility, not the sheet's: true shows the cards and resets
        // their fade and offset, false only updates the view model.
        viewModel.setShopListVisibility(visible)
        if (visible) {
            binding.shopList.alpha = 1f
            binding.shopList.translationY = 0f
        }
    }

    fun setExpanded(expand: Boolean) {
        isExpanded = expand
        // The toggle's arrow turns upside down while the sheet is expanded.
        binding.toggleButton.rotation = if (expand) 180f else 0f
    }

    /** The cards can be swiped only while no detail is shown. */
    fun updateShopListState() {
        val hidden = behavior?.state == BottomSheetBehavior.STATE_HIDDEN
        // With no behavior yet (null) the state check fails, so the cards are locked.
        binding.shopList.setScrollable(hidden)
    }

    /** The detail is gone: the shop of the current card is the selected one again. */
    fun clearMapState() {
        // Null when the pager has no cell at its current page.
        viewModel.currentCell = shopListAdapter.getCell(binding.shopList.currentItem)
        highlightMarker(binding.shopList.currentItem)
    }

    //------------------------------------------------------------------------------------------
    // Map
    //------------------------------------------------------------------------------------------

    override fun onMapReady(googleMap: GoogleMap) {
        LogInstrumentation.d(TAG, "[onMapReady]")
        // Without permission the location layer stays off here; loadLocation turns it on if a
        // location arrives later.
        val granted = permissionManager.checkPermissionStates(PermissionManager.minimumLocationPermissions).allGranted
        if (granted) {
            enableMyLocation(googleMap)
        }
        // The map's own location and toolbar buttons are turned off; the current-location action
        // comes from ActionButtons.
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        // Bottom padding as high as the card area keeps the camera target and any fitted bounds
        // above the cards.
        googleMap.setPadding(0, 0, 0, mapPaddingBottom)
        googleMap.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
        googleMap.setOnCameraMoveStartedListener { LogInstrumentation.d(TAG, "[onCameraMoveStarted]") }
        googleMap.setOnCameraIdleListener { LogInstrumentation.d(TAG, "[onCameraIdleListener]") }
        googleMap.setOnCameraMoveListener {
            LogInstrumentation.d(TAG, "[onCameraMoveListener]")
            // Remembers the zoom the user picks, so later camera moves to a shop keep it.
            viewModel.zoomLevel = googleMap.cameraPosition.zoom
        }
        map = googleMap
        // Selection happens here only when resumed; a map that is ready earlier is handled by the
        // updateMap in onResume.
        if (isResumed) {
            viewModel.currentCell?.let { selectCell(it.id, true) }
        }
        updateMap()
        if (viewModel.cells.value != null) {
            viewModel.showMap()
        }
        // Markers are put again on resume.
        if (!isResumed) {
            // The markers just drawn are removed, so the map stays empty until onResume rebuilds
            // it.
            googleMap.clear()
            markers.clear()
        }
    }

    @SuppressLint("MissingPermission")
    private fun enableMyLocation(googleMap: GoogleMap) {
        try {
            // Setting this throws SecurityException without location permission; the error is
            // logged and the map goes on without the location layer.
            googleMap.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            LogInstrumentation.e(TAG, "[enableMyLocation] " + e.message, e)
        }
    }

    override fun onMoveGesture() {
        // After any drag by the user, updateMap no longer moves the camera.
        hasMovedToLocation = true
    }

    /**
     * A tap on a marker while no detail is shown selects its shop; with a detail shown the tap is
     * taken and nothing happens.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        LogInstrumentation.d(TAG, "[onMarkerClick]")
        // Returning true consumes the tap, so the map neither centres on the marker nor opens its
        // info window.
        if (behavior?.state != BottomSheetBehavior.STATE_HIDDEN) {
            return true
        }
        shopFragment?.showLoading()
        // Posted so the selection runs after the map's own marker handling, which still happens
        // because false is returned.
        Handler(Looper.getMainLooper()).post { selectMarker(marker) }
        return false
    }

    private fun selectMarker(marker: Marker) {
        // The tag is the cell index set in updateMap; a marker without a usable tag gives -1.
        val index = marker.tag?.toString()?.toIntOrNull() ?: -1
        LogInstrumentation.d(TAG, "[onMarkerClick] tag=$index")
        // In Map type, moving the pager fires the page listener, which clears the loading; in
        // Detail type, or when the marker's card is already current, the loading is cleared below
        // instead.
        if (transitionType == YLShopFragment.MapTransitionType.Map && binding.shopList.currentItem != index) {
            binding.shopList.currentItem = index
            if (index > -1) {
                shopListAdapter.getCell(index)?.let { cell ->
                    shopFragment?.sendEventForShopMapPin(cell.analyticsEvent?.category, cell.analyticsEvent?.label)
                }
            }
            return
        }
        shopFragment?.hideLoading()
    }

    /** Selects the shop [shopId]: its card, its marker, and the camera on it. */
    fun selectCell(shopId: String, animated: Boolean) {
        // A shop that is not among the current cells changes nothing.
        val index = viewModel.indexOf(shopId)
        if (index < 0) return
        binding.shopList.setCurrentItem(index, animated)
        highlightMarker(index)
        val latLng = viewModel.getCell(index)?.latLng ?: return
        map?.let { moveCamera(it, latLng, viewModel.zoomLevel, animated) }
    }

    /** Puts a marker for each shop on the map and brings the shops into view. */
    fun updateMap() {
        val googleMap = map ?: return
        // Clears every marker and the highlight first, so each call rebuilds all markers from the
        // current cells.
        googleMap.clear()
        markers.clear()
        selectedIndex = -1
        // Cells without coordinates get no marker, so tags can skip indices: with cells 0, 1 and 2
        // and cell 1 lacking latLng, the tags are 0 and 2.
        viewModel.cells.value.orEmpty().forEachIndexed { index, cell ->
            val latLng = cell.latLng ?: return@forEachIndexed
            googleMap.addMarker(
                MarkerOptions().position(latLng).title(cell.name)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
            )?.let { marker ->
                marker.tag = index
                markers.add(marker)
            }
        }
        // selectedIndex was reset to -1 above, so the current card's marker is always highlighted
        // again.
        highlightMarker(binding.shopList.currentItem)
        if (!hasMovedToLocation) {
            val current = viewModel.currentCell?.latLng
            if (current != null) {
                moveCamera(googleMap, current, viewModel.zoomLevel, animated = false)
            } else {
                val width = binding.root.width
                val height = binding.root.height
                val bounds = viewModel.calculateBounds()
                // Bounds need the map's size; before layout the camera stays where it is.
                if (bounds != null && width > 0 && height > 0) {
                    // Fits every shop in view with 120 px (BOUNDS_PADDING) kept between the
                    // outermost markers and the view's edges.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, BOUNDS_PADDING))
                }
            }
        }
    }

    private fun highlightMarker(index: Int) {
        // The same index again does nothing; otherwise the previous marker turns red before the
        // new one turns azure and opens its title, and an index with no marker is still recorded.
        if (selectedIndex == index) return
        markers.firstOrNull { it.tag == selectedIndex }
            ?.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
        markers.firstOrNull { it.tag == index }?.let { marker ->
            marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
            marker.showInfoWindow()
        }
        selectedIndex = index
    }

    fun moveCamera(googleMap: GoogleMap, latLng: LatLng, zoom: Float, animated: Boolean) {
        val update = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        if (animated) {
            googleMap.animateCamera(update)
        } else {
            googleMap.moveCamera(update)
        }
    }

    @Composable
    private fun ActionButtons() {
        // Recomposes whenever the UI state changes, which shows or hides the search button.
        val state by viewModel.uiState.collectAsState()
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (state.isSearchButtonVisible) {
                // The parent ignores the call while its shop list is already open or its state is
                // saved.
                ShopMapSearchButton(onClick = { shopFragment?.showShopList() })
            }
            ShopMapCurrentLocationButton(onClick = {
                CallbackDispatcher(13, this@YLShopMapFragment, viewLifecycleOwner.lifecycleScope).invoke()
            })
        }
    }

    companion object {
        const val TAG = "YLShopMapFragment"

        private const val MAP_FRAGMENT_TAG = "YLSupportMapFragment"
        private const val PHOTO_DIALOG_TAG = "YLPhotoPagerDialog"
        private const val PAGE_MARGIN_DP = 8
        private const val BOUNDS_PADDING = 120
        private const val CARD_ANIMATION_DURATION = 200L
        private const val LOCATION_TIMEOUT_MILLIS = 15_000L
    }
}
