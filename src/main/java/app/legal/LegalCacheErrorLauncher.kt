/*
 * Runs the cache-error collection while the fragment is at least STARTED, cancelling it below that
 * and restarting it on return.
 */
package app.legal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.legal.presentation.YLLegalFragment

internal suspend fun launchLegalCacheError(fragment: YLLegalFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLegalCacheError(fragment)
    }
}
