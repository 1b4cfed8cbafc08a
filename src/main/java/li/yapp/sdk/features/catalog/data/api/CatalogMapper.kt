/*
 * Converts a CatalogJSON feed into CatalogData with its entries, a display style, and the title
 * and id for tracking.
 */
package li.yapp.sdk.features.catalog.data.api

import li.yapp.sdk.features.catalog.domain.entity.CatalogData

internal class CatalogMapper {
    fun mapToEntity(json: CatalogJSON) : CatalogData {
        // Uses the first category whose scheme ends in the non-empty "/" segment "style"; e.g.
        // scheme "a/style/" with term "2" yields TILE_RECTANGLE.
        val style = json.feed.category.firstOrNull {
            it.scheme.split(Regex("/")).toTypedArray().filter { it2 -> it2.isNotEmpty() }.let { parts -> parts[parts.size - 1] } == "style"
        }?.term?.toInt()
        return CatalogData(
            json.feed.entry,
            when(style) {
                0 -> CatalogData.Style.TILE_SQUARE
                1 -> CatalogData.Style.LIST
                2 -> CatalogData.Style.TILE_RECTANGLE
                else -> CatalogData.Style.LIST
            },
            CatalogData.TrackingData(json.feed.title, json.feed.id)
        )
    }
}
