package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class YLMainActivityLifecycleCoroutine(
    private val activity: YLMainActivity,
) {
    suspend operator fun invoke() {
        // The block is cancelled on STOP and runs again on each START, so the error
        // screen collection starts anew every time.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            errorScreenCollector(activity)
        }
    }
}
