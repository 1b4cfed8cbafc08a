/*
 * No-argument callback for the legal fragment whose behaviour depends on kind.
 */
package app.legal

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.legal.presentation.YLLegalFragment

internal class LegalClickAction(
    private val fragment: YLLegalFragment,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Kind 0 hides the error view before reloading. Kind 1 goes back. Any other kind
            // reloads without hiding the view.
            0 -> {
                fragment.hideErrorView()
                fragment.reloadData()
            }
            // Does nothing when the fragment has no activity.
            1 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            else -> fragment.reloadData()
        }
    }
}
