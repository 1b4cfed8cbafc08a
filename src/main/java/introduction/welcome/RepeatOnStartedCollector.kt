/*
 * While the welcome activity is at least started, collects the view model's tab-bar failure flag
 * and shows the failure snackbar for each true value.
 */
package introduction.welcome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity

class RepeatOnStartedCollector(
    private val activity: YLWelcomeActivity,
) {

    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                activity.viewModel.shouldShowTabBarInfoFailureSnackBar
                    .collect { if (it) activity.showTabBarInfoFailureSnackBar() }
            }
        }
    }
