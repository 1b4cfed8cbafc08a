/*
 * Serves as a no-argument callback for the reload and back actions of an error view; the kind
 * given at construction fixes which branch every call takes.
 */
package app.scrollmenu.ui

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

// kind 0 hides the error view and reloads; any other kind navigates back.
internal class ScrollMenuErrorActions(
    private val fragment: YLScrollMenuFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            fragment.hideErrorView()
            fragment.reloadData()
        } else {
            // With no attached activity or no back dispatcher, the back action does nothing.
            val activity = fragment.getActivity()
            if (activity != null) {
                val dispatcher = activity.onBackPressedDispatcher
                if (dispatcher != null) {
                    dispatcher.onBackPressed()
                }
            }
        }
    }
}
