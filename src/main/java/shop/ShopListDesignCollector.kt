/*
 * Feeds each shop list design setting from the view model into a collector bound to this fragment.
 */
package shop

import li.yapp.sdk.features.shop.presentation.view.ShopListDesignFlowCollector
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment

internal suspend fun YLShopMapFragment.ShopListDesignCollector() {
    viewModel.shopListDesignSettings.collect(ShopListDesignFlowCollector(this))
}
