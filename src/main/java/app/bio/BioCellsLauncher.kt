/*
 * Collects cells only while the fragment is STARTED; repeatOnLifecycle cancels collection below
 * that state and restarts it on returning.
 */
package app.bio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.telretor.YLBioFragment
import li.yapp.sdk.features.telretor.YLBioViewModel

internal suspend inline fun YLBioFragment.bioCellsLauncher(
    model: YLBioViewModel
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        model.bioCellsCollector(this@bioCellsLauncher)
    }
}
