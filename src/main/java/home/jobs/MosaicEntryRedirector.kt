/*
 * Sends a tapped mosaic entry to its target activity through the router. Only an error result has
 * a visible effect: its message appears in a long snackbar on the fragment's view.
 */
package home.jobs

import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment
import li.yapp.sdk.model.gson.YLCommonEntry

suspend fun mosaicEntryRedirector(
    fragment: YLHomeMosaicFragment,
    entry: YLCommonEntry
) {
    // requireActivity, requireView and requireContext throw IllegalStateException when the
    // fragment is detached or has no view, so call this only while the view exists.
    when (
        val redirectRes = YLRouter.redirectToActivity(
            fragment.requireActivity(),
            entry
        )
    ) {
        is Router.RedirectResult.Error -> fragment.requireActivity().makeSnackbar(
            fragment.requireView(),
            redirectRes.errorMessage.get(fragment.requireContext()),
            Snackbar.LENGTH_LONG
        ).show()
        else -> {}
    }
}
