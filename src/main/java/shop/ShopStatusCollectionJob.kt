/*
 * Routes every status from the given view model to a collector that updates this fragment.
 */
package shop

import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel

internal suspend fun YLShopFragment.ShopStatusCollectionJob(model: YLShopViewModel) {
    model.status.collect(ShopStatusCollector(this@ShopStatusCollectionJob))
}
