package li.yapp.sdk.features.shop.presentation.viewmodel

import android.location.Location
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import li.yapp.sdk.core.presentation.LocationManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher
import li.yapp.sdk.features.shop.domain.entity.ShopListCardDesignSettings
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.usecase.ShopDesignSettingsUseCase
import li.yapp.sdk.features.shop.domain.usecase.YLShopMapUseCase

/**
 * 店舗マップのViewModel: the shops on the map (one card and marker each), the selected one, the
 * camera's zoom, and what the screen shows around the map.
 */
class YLShopMapViewModel(
    private val shopMapUseCase: YLShopMapUseCase,
    shopDesignSettingsUseCase: ShopDesignSettingsUseCase,
    private val locationManagerFactory: LocationManager.Factory,
) : ViewModel() {

    /**
     * [bottomSheetRatio] runs from -1 (detail hidden) through 0 (collapsed) to 1 (expanded).
     */
    data class UiState(
        val isMapVisible: Boolean = false,
        val isShopListVisible: Boolean = true,
        val isSearchButtonVisible: Boolean = false,
        val bottomSheetRatio: Float = -1f,
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /** 店舗カードのデザイン設定 */
    val shopListDesignSettings: Flow<ShopListCardDesignSettings> =
        shopDesignSettingsUseCase.observeShopListCardDesignSettings()

    /** The shops on the map in card order; a card's index is its marker's tag. */
    val cells = MutableLiveData<List<YLShopDetailData>>()

    /** The shop whose card or detail is shown, null when none is. */
    var currentCell: YLShopDetailData? = null

    /** Zoom of the camera, kept while the user moves the map. */
    var zoomLevel: Float = DEFAULT_ZOOM_LEVEL

    /**
     * Asks the user to turn the location settings on; set by the screen before it is started.
     */
    var settingsLauncher: SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult>? = null

    fun setCells(shopCells: List<YLShopCell>, showFavorite: Boolean) {
        Log.d(logTag, "[setCells] size=${shopCells.size}")
        val data = shopMapUseCase.createDetailDataList(shopCells, showFavorite)
        // The selected shop stays selected when it is still on the map.
        currentCell = currentCell?.let { current -> data.firstOrNull { it.id == current.id } }
        cells.value = data
    }

    /** Replaces one shop's card, e.g. after its favourite changed. */
    fun updateCell(data: YLShopDetailData) {
        val list = cells.value ?: return
        cells.value = list.map { if (it.id == data.id) data else it }
        if (currentCell?.id == data.id) {
            currentCell = data
        }
    }

    fun getCell(position: Int): YLShopDetailData? = cells.value?.getOrNull(position)

    fun indexOf(shopId: String): Int = cells.value?.indexOfFirst { it.id == shopId } ?: -1

    /** The area holding every shop on the map, null when none has a position. */
    fun calculateBounds(): LatLngBounds? =
        shopMapUseCase.calculateBounds(cells.value.orEmpty().mapNotNull { it.latLng })

    fun showMap() {
        mutableUiState.update { it.copy(isMapVisible = true) }
    }

    fun setShopListVisibility(visible: Boolean) {
        mutableUiState.update { it.copy(isShopListVisible = visible) }
    }

    fun setSearchButtonVisibility(visible: Boolean) {
        mutableUiState.update { it.copy(isSearchButtonVisible = visible) }
    }

    fun postBottomSheetRatio(ratio: Float) {
        mutableUiState.update { it.copy(bottomSheetRatio = ratio) }
    }

    /**
     * The user's location: asks for the permission and the location settings first. Null when they
     * are refused, no location comes, or the screen set no [settingsLauncher].
     */
    suspend fun getCurrentLocation(permissionManager: PermissionManager): Location? {
        val launcher = settingsLauncher ?: return null
        return locationManagerFactory.create(permissionManager, launcher).requestLatestLocation()
    }

    companion object {
        private const val logTag = "YLShopMapViewModel"

        /** Zoom of a street with its shops. */
        const val DEFAULT_ZOOM_LEVEL = 15f
    }
}
