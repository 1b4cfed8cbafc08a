/*
 * Collects UI state while the fragment is STARTED, restarting each time it returns to STARTED.
 */
package shop

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment

internal suspend fun YLShopMapFragment.ShopUiStateLauncher() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        ShopUiStateCollector()
    }
}
