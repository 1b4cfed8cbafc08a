/*
 * Routes a flip-animation entry to its destination activity using the adapter's activity context.
 * On an error result, it shows the error text, resolved against the fragment's context, in a
 * snackbar over the fragment's view.
 */
package home.jobs

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment

    suspend fun flipEntryRedirectJob(
        adapter: FlipAnimationPagerAdapter,
        entry: YLHomeJSON.Entry,
        fragment: YLHomeFlipAnimationFragment
    ) {
        val result =
            YLRouter.redirectToActivity(adapter.context, entry)
        if (result is Router.RedirectResult.Error) {
            // These require calls throw if the fragment is detached by the time the redirect
            // returns.
            val activity = fragment.requireActivity()
            val view = fragment.requireView()
            val message = result.errorMessage.get(fragment.requireContext())
            activity.makeSnackbar(view, message, 0).show()
        }
    }
