package li.yapp.sdk.features.catalog.domain.entity

/**
 * The design of the product detail screen. Colours are ARGB ints.
 */
data class CatalogDetailDesignSettings(
    val toolbarBackgroundColor: Int,
)
