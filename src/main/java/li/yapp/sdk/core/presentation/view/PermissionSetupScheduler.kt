/*
 * Passes the whole permission setup, as one block, to the activity's permission serial executor,
 * along with the displayed permissions and the Tangerine flag.
 */
package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.core.presentation.PermissionManager.Permissions

suspend fun PermissionSetupScheduler(
    activity: YLMainActivity,
    displayedPermissions: List<Permissions>,
    isTangerineEnabled: Boolean
) {
    // 権限リクエストを順番に実行する
    activity.permissionSerialExecutor.execute {
        PermissionSetupCoroutine(activity, displayedPermissions, isTangerineEnabled)
    }

}
