/*
 * Feeds each emission of viewModel.state to applyState until cancelled.
 */
package app.shop

import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard

internal suspend fun YLShopDetailCard.setState() {
    viewModel.state.collect(::applyState)
}
