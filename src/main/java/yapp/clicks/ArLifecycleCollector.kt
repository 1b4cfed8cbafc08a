/*
 * Ties error collection to the fragment lifecycle: each time the fragment reaches RESUMED, a fresh
 * ArErrorCollector starts collecting.
 */
package yapp.clicks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel

/**
 * Fragment が RESUMED の間だけエラーの収集を繰り返す。
 */
class ArLifecycleCollector(
    val fragment: YLARCoreAugmentedImageFragment,
    val viewModel: YLARCoreAugmentedImageViewModel
) {
    suspend fun collect() {
        // repeatOnLifecycle cancels this block when the lifecycle drops below RESUMED and restarts
        // it on the next resume.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ArErrorCollector(fragment, viewModel).collect()
        }
    }
}
