package li.yapp.sdk.features.shop.domain.entity

import li.yapp.sdk.model.gson.YLAnalyticsScreen

/**
 * The shop list screen: its title and id, the [signature] of the list's content, how the screen is
 * tracked, and the shops.
 */
data class YLShopListData(
    val id: String,
    val title: String,
    val signature: String,
    val analytics: YLAnalyticsScreen,
    val showFavorite: Boolean,
    val cells: List<YLShopCell>,
)
