/*
 * Pairs the previous and current selected positions; either may be null.
 */
package li.yapp.sdk.features.photoframe.presentation.entity

internal data class ItemSelectedState(
    val prevSelectedPosition: Int?,
    val currentSelectedPosition: Int?
)
