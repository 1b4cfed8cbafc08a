/*
 * Runs design while the owner is at least STARTED and restarts it on each return. A null owner
 * does nothing.
 */
package app.shop

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard

internal suspend fun YLShopDetailCard.setLifecycle() {
    lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.STARTED) {
        design()
    }
}
