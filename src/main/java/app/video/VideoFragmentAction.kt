/*
 * Lazy actions for the video fragment, selected by kind: design settings, view model extras, error
 * reload or back.
 */
package app.video

import dagger.hilt.android.lifecycle.withCreationCallback
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel

internal class VideoFragmentAction(
    private val fragment: YLVideoFragment,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Application design settings, or null
        0 -> fragment.applicationDesignSettingsUseCase.getOrNull()
        // View model creation extras with a creation callback
        1 -> {
            // The creation callback gives the assisted factory the tab bar link's href, so the
            // view model is built for this tab.
            val extras = fragment.defaultViewModelCreationExtras
            extras.withCreationCallback<YLVideoViewModel.Factory> { factory ->
                factory.create(fragment.tabbarLink.href)
            }
        }
        // Error reload
        2 -> {
            fragment.hideErrorView()
            // Returns whatever reloadData returns.
            fragment.reloadData()
        }
        // Error dismiss/back
        else -> {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            // Makes the result Unit, not null, when there is no activity.
            Unit
        }
    }
}
