package li.yapp.sdk.features.shop.domain.entity

import com.google.android.gms.maps.model.LatLng

/**
 * A shop of the shop list. [isFavorite] follows the saved favourites, and [locationDistance] is set
 * once the user's position is known.
 */
data class YLShopCell(
    val id: String,
    val name: String,
    val summary: String,
    val address: String,
    val description: String,
    val prefecture: String,
    val latLng: LatLng?,
    /** The URL of the shop's details. */
    val detailUrl: String,
    var isFavorite: Boolean = false,
    var locationDistance: LocationDistance? = null,
)
