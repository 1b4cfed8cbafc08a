/*
 * Collects the view model's cache-error flow with a SwitchFlowCollector built with 3, only while
 * the fragment is in the started state.
 */
package app.ui.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.photo.flow.SwitchFlowCollector
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment

suspend fun CacheErrorLauncher(fragment: YLBookFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.showCacheError.collect(SwitchFlowCollector(3, fragment))
    }
}
