/*
 * Handles error-view actions for a book fragment. Action 0 hides the error view and reloads; any
 * other id presses back through the activity's dispatcher, or does nothing without an activity.
 */
package app.ui.dispatch

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment

class ErrorActionHandler(private val fragment: YLBookFragment, private val actionId: Int) : (() -> Unit) {
    override fun invoke() {
        when (actionId) {
            0 -> {
                fragment.hideErrorView()
                fragment.reloadData()
            }
            else -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
