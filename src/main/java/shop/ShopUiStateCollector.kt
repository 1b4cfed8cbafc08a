/*
 * Feeds each UI state from the view model into a collector bound to this fragment.
 */
package shop

import li.yapp.sdk.features.shop.presentation.view.ShopUiStateFlowCollector
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment

internal suspend fun YLShopMapFragment.ShopUiStateCollector() {
    viewModel.uiState.collect(ShopUiStateFlowCollector(this))
}
