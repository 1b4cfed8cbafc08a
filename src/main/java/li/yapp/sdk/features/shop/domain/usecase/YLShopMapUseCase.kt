package li.yapp.sdk.features.shop.domain.usecase

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import javax.inject.Inject
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData

/**
 * What the shop map shows: a card per shop with a position, and the area that holds them all.
 */
class YLShopMapUseCase @Inject constructor() {

    /**
     * The cards of the shops that can be placed on the map, in list order; a card's index is its
     * marker's tag.
     */
    fun createDetailDataList(cells: List<YLShopCell>, showFavorite: Boolean): List<YLShopDetailData> =
        cells.filter { it.latLng != null }.map { cell ->
            YLShopDetailData(
                id = cell.id,
                name = cell.name,
                summary = cell.summary,
                address = cell.address,
                description = cell.description,
                latLng = cell.latLng,
                locationDistance = cell.locationDistance,
                showFavorite = showFavorite,
                isFavorite = cell.isFavorite,
                images = emptyList(),
                cells = emptyList(),
                analyticsScreen = null,
                analyticsEvent = null,
            )
        }

    /** The smallest area holding every point, or null when there is none. */
    fun calculateBounds(points: List<LatLng>): LatLngBounds? {
        if (points.isEmpty()) return null
        return points.fold(LatLngBounds.builder()) { builder, point -> builder.include(point) }.build()
    }
}
