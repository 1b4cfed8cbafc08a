/*
 * Runs empty-message color collection only while the notification fragment's view is started,
 * restarting it after each stop.
 */
package notification.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment

// ビューのライフサイクルが STARTED の間だけ emptyMessageColor を収集する
public suspend fun launchEmptyMessageColorCollection(fragment: YLNotificationFragment) {
    // Suspends the caller until the view lifecycle is destroyed.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectEmptyMessageColor(fragment)
    }
}
