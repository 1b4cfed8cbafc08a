/*
 * Routes a home entry to its activity, passing the fragment itself to the router. On an error
 * result, it shows the resolved error text in a snackbar over the fragment's view.
 */
package home.jobs

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment

    suspend fun redirectHomeEntryJob(
        fragment: YLHomeFragment,
        entry: YLHomeJSON.Entry
    ) {
        val result = YLRouter.redirectToActivity(fragment, entry)
        // Only the error case is handled; the require calls throw if the fragment is no longer
        // attached.
        if (result is Router.RedirectResult.Error) {
            val activity = fragment.requireActivity()
            val view = fragment.requireView()
            val message = result.errorMessage.get(fragment.requireContext())
            activity.makeSnackbar(view, message, 0).show()
        }
    }
