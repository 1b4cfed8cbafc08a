/*
 * Passes every designSettings emission to applyDesignSetting until cancelled.
 */
package app.shop

import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard

internal suspend fun YLShopDetailCard.design() {
    viewModel.designSettings.collect(::applyDesignSetting)
}
