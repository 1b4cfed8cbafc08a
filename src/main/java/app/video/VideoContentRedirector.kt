/*
 * Opens a video content link through the fragment's router as an mp4 and reports a failed redirect
 * in a snackbar.
 */
package app.video

import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment

internal suspend fun redirectVideoContent(
    activity: FragmentActivity?,
    fragment: YLVideoFragment,
    content: YLVideoContent,
) {
    // With a null activity no redirect happens and result stays null.
    val result = activity?.let {
        fragment.router.redirect(
            activity = it,
            uri = content.linkUri,
            mimeType = "video/mp4",
            id = content.id,
            title = content.title,
        )
    }
    // Only an Error result shows a snackbar. Success and null are ignored.
    if (result is Router.RedirectResult.Error) {
        // Each require call throws if the fragment is detached or has no view.
        fragment.requireActivity().makeSnackbar(
            fragment.requireView(),
            result.errorMessage.get(fragment.requireContext()),
        ).show()
    }
}
