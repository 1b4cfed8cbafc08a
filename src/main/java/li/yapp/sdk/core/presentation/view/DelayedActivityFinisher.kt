package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.delay

suspend fun DelayedActivityFinisher(
    activity: FullScreenFragmentActivity,
    superFinish: () -> Unit
) {
    delay(350L)
    // After the 350 ms wait, finishing is skipped if the activity is already finishing.
    if (activity.isFinishing) return
    // finish() of the activity's superclass, bypassing its own override
    superFinish()
}
