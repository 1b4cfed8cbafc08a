/*
 * Collects the given view model's status while the fragment is STARTED, restarting whenever it
 * returns there; suspends until destroyed.
 */
package shop

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel

internal suspend fun YLShopFragment.ShopStatusLauncher(model: YLShopViewModel) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        ShopStatusCollectionJob(model)
    }
}
