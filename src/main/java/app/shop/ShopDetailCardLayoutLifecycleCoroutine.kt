/*
 * Restarts setLayout whenever the owner reaches STARTED and cancels it below that. A null
 * lifecycleOwner skips it.
 */
package app.shop

import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard

suspend fun YLShopDetailCard.setLayoutLifecycle(binding: RelativeLayout) {
    lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.STARTED) {
        setLayout(binding)
    }
}
