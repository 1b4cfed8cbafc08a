package li.yapp.sdk.features.shop.domain.entity

/**
 * Distance from the user to a shop: [distanceKM] for ordering, [distanceString] for display ("" when
 * the shop is too far to show a distance).
 */
data class LocationDistance(
    val distanceKM: Float,
    val distanceString: String,
)
