/*
 * Holds the display state of one shop detail card and turns each YLShopDetailData passed to
 * setCell into a ViewData, published through a StateFlow. The flow starts as Loading and switches
 * to Success on the first setCell. When the same shop ID is bound again, an empty summary, image
 * list or cell list keeps the value from the previous binding. setCell also stores the coordinates
 * and analytics values, so clickRouteButton only reaches the callback after a binding has supplied
 * a latLng.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.location.Location
import android.util.Log
import android.view.View
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.usecase.ShopDesignSettingsUseCase
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLLink

/**
 * 店舗詳細カードのViewModel
 */
internal class YLShopDetailCardViewModel(
    shopDesignSettingsUseCase: ShopDesignSettingsUseCase,
) {
    /**
     * Loading holds until the first setCell, and every later setCell publishes a new Success.
     */
    sealed interface State {
        data object Loading : State
        data class Success(val viewData: ViewData) : State
    }

    /**
     * Only setCell writes this, and observers read it through the read-only state.
     */
    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state = mutableState.asStateFlow()

    var location: Location? = null

    var isFavorite: Boolean = false

    /** 店舗ID */
    var shopId: String = ""
    /**
     * Stays null until setCell gives a value, and while it is null, clickRouteButton does nothing.
     */
    var latLng: LatLng? = null

    /** 店舗詳細のデザイン設定 */
    val designSettings = shopDesignSettingsUseCase.observeShopDetailDesignSettings()

    /** クリックリスナーのコールバック */
    var callBack: CallBack? = null

    var analyticsScreen: YLAnalyticsScreen? = null
    var analyticsEvent: YLAnalyticsEvent? = null

    fun setCell(data: YLShopDetailData) {
        Log.d(logTag, "[setCell] data=${data}")
        // A distanceString of "1.2km" becomes "(1.2km)", while a null or empty string becomes "".
        val distance = data.locationDistance?.distanceString
            ?.takeIf { it.isNotEmpty() }?.let { "($it)" } ?: ""

        // IDが一致している場合、以前の情報を継承する
        val oldData = (if (data.id == shopId) (mutableState.value as? State.Success)?.viewData else null)
        // Summary, images and cells each take the new value when it is non-empty. Otherwise they
        // take the previous Success value when the IDs match, or an empty value. For example,
        // binding shop "A" again with no images keeps the earlier images, but binding shop "B"
        // gives an empty list.
        val newData = ViewData(
            shopName = data.name,
            shopSummary = data.summary.takeIf { it.isNotEmpty() } ?: oldData?.shopSummary ?: "",
            shopAddress = data.address,
            shopDescription = data.description,
            shopDistance = distance,
            favoriteVisibility = if (data.showFavorite) View.VISIBLE else View.GONE,
            images = data.images.takeIf { it.isNotEmpty() } ?: oldData?.images ?: emptyList(),
            cells = data.cells.takeIf { it.isNotEmpty() } ?: oldData?.cells ?: emptyList(),
        )
        mutableState.value = State.Success(newData)

        // shopId is updated only after the match check above, because assigning it first would
        // make every binding look like a repeat of the same shop.
        shopId = data.id
        isFavorite = data.isFavorite
        latLng = data.latLng
        analyticsScreen = data.analyticsScreen
        // analyticsEvent is replaced only when the data has one, so an earlier event survives.
        // analyticsScreen is overwritten even with null.
        data.analyticsEvent?.let { analyticsEvent = it }
    }

    fun clickRouteButton() {
        Log.d(logTag, "[clickRouteButton]")
        // Makes no call when either latLng or callBack is null.
        latLng?.let { callBack?.clickRouteButton(it) }
    }

    companion object {
        private const val logTag = "YLShopDetailCardViewModel"
    }

    /**
     * favoriteVisibility holds View.VISIBLE or View.GONE, taken from the data's showFavorite flag.
     */
    data class ViewData(
        val shopName: String,
        val shopSummary: String,
        val shopAddress: String,
        val shopDescription: String,
        val shopDistance: String,
        val favoriteVisibility: Int,

        val images: List<YLLink>,
        val cells: List<YLShopJSON.Entry>,
    )

    interface CallBack {
        fun clickRouteButton(latLng: LatLng)
    }
}
