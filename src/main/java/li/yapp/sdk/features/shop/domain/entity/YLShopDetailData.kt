package li.yapp.sdk.features.shop.domain.entity

import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLLink

/**
 * A shop's details, shown in the detail card of the map and the list. [cells] are the rows of
 * information under the shop.
 */
data class YLShopDetailData(
    val id: String,
    val name: String,
    val summary: String,
    val address: String,
    val description: String,
    val latLng: LatLng?,
    val locationDistance: LocationDistance?,
    val showFavorite: Boolean,
    val isFavorite: Boolean,
    val images: List<YLLink>,
    val cells: List<YLShopJSON.Entry>,
    val analyticsScreen: YLAnalyticsScreen?,
    val analyticsEvent: YLAnalyticsEvent?,
)
