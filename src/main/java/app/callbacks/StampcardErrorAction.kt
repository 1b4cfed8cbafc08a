/*
 * Handles the two error view actions of the stamp card fragment: kind 0 hides the error view and
 * reloads, and any other kind triggers back navigation.
 */
package app.callbacks

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.stampcard.presentation.view.YLScrollStampcardFragment

/**
 * Error view action of [YLScrollStampcardFragment]: kind 0 retries loading, any other kind goes back.
 */
class StampcardErrorAction(
    @JvmField val fragment: YLScrollStampcardFragment,
    @JvmField val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The error view is hidden before the new load, which may show it again.
                fragment.hideErrorView()
                fragment.reloadData()
            }

            else -> {
                val activity: FragmentActivity? = fragment.activity
                // When the fragment has no activity, the action does nothing.
                if (activity != null) {
                    val onBackPressedDispatcher: OnBackPressedDispatcher? = activity.onBackPressedDispatcher
                    onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }
}
