/*
 * Routes a common entry to its activity from the circle-fade fragment's activity. On an error
 * result, it shows the error text, resolved against the fragment's context, in a snackbar.
 */
package home.jobs

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment
import li.yapp.sdk.model.gson.YLCommonEntry

    suspend fun redirectEntryJob(fragment: YLHomeCircleFadeFragment, entry: YLCommonEntry) {
        val result = YLRouter.redirectToActivity(fragment.requireActivity(), entry)
        // Any non-error result needs no handling; the require calls below throw if the fragment
        // has detached meanwhile.
        if (result is Router.RedirectResult.Error) {
            val activity = fragment.requireActivity()
            val view = fragment.requireView()
            val message = result.errorMessage.get(fragment.requireContext())
            activity.makeSnackbar(view, message, 0).show()
        }
    }
