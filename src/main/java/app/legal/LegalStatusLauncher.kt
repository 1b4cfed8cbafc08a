/*
 * Collects legal status only while the fragment is at least STARTED, restarting collection each
 * time it returns there.
 */
package app.legal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.legal.presentation.YLLegalFragment

internal suspend fun launchLegalStatus(fragment: YLLegalFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLegalStatus(fragment)
    }
}
