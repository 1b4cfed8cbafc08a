/*
 * Gathers the Tangerine flag and the permissions already displayed, then hands both to the
 * permission scheduler on the main thread.
 */
package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.PermissionFetchCoroutine(
    activity: YLMainActivity
) {
    val isTangerineEnabled = activity.tangerineModule.isTangerineEnabled(context = activity)
    val displayedPermissions = activity.viewModel.fetchDisplayedPermissions()
    // This is launched as a child of the receiver scope, so the function returns without waiting
    // for permission setup.
    this.launch(Dispatchers.Main) {
        PermissionSetupScheduler(
            activity = activity,
            displayedPermissions = displayedPermissions,
            isTangerineEnabled = isTangerineEnabled
        )
    }
}
