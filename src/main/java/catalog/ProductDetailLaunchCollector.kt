/*
 * Collects the view model's design settings while the fragment is at least started. Collection is
 * cancelled when the fragment stops and restarts each time it starts.
 */
package catalog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.photo.flow.SwitchFlowCollector
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment

internal suspend fun collectProductDetailLaunch(fragment: YLProductDetailFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.designSettings.collect(
            SwitchFlowCollector(23, fragment)
        )
    }
}
