package li.yapp.sdk.features.catalog.domain.entity

import li.yapp.sdk.features.catalog.data.api.CatalogJSON

/**
 * A product list: its products, how they are laid out, and the names it is tracked under.
 */
data class CatalogData(
    val items: List<CatalogJSON.Entry>,
    val style: Style,
    val trackingData: TrackingData,
) {
    /** The layout the list opens with. */
    enum class Style {
        TILE_SQUARE,
        LIST,
        TILE_RECTANGLE,
    }

    /** The screen name ([title]) and id the list is tracked under. */
    data class TrackingData(
        val title: String,
        val id: String,
    )
}
