/*
 * Restricts state collection to periods when the notification view is started, and stopping
 * cancels the endless collector while restarting begins a new one.
 */
package notification.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment

// ビューのライフサイクルが STARTED の間だけ state を収集する
public suspend fun launchNotificationStateCollection(fragment: YLNotificationFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectNotificationState(fragment)
    }
}
