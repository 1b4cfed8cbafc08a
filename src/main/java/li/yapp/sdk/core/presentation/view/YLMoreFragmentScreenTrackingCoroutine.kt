/*
 * Sends one More-screen tracking event, named by the first navigation bar title the view model
 * emits, and suspends until that title arrives.
 */
package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.flow.first
import li.yapp.sdk.analytics.AnalyticsManager

class YLMoreFragmentScreenTrackingCoroutine(
    private val fragment: YLMoreFragment,
) {
    suspend operator fun invoke() {
        val screenName = fragment.viewModel.navigationBarTitle.first()
        AnalyticsManager.sendScreenTrackingForMore(fragment.requireActivity(), screenName)
    }
}
