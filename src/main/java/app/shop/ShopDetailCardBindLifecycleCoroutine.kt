/*
 * Runs bind each time the owner reaches STARTED and cancels it when the owner drops below that. A
 * null lifecycleOwner binds nothing.
 */
package app.shop

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.databinding.CellShopDetailCardBinding
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard

suspend fun YLShopDetailCard.bindLifecycle(binding: CellShopDetailCardBinding) {
    lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.STARTED) {
        bind(binding)
    }
}
