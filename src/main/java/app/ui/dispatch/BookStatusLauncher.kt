/*
 * Collects the view model's status into a StatusCollector only while the fragment is started, and
 * restarts on each restart.
 */
package app.ui.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment

suspend fun BookStatusLauncher(fragment: YLBookFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.status.collect(StatusCollector(fragment))
    }
}
