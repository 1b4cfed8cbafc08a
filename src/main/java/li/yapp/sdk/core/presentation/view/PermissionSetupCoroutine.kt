/*
 * Runs the permission prompts in a fixed order: notification setup, then Tangerine setup, then the
 * Braze request. A permission counts as undecided when it is missing from the displayed list.
 * Geo-push is also treated as decided whenever Tangerine is enabled, so it is only prompted for
 * when Tangerine is off.
 */
package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.core.presentation.PermissionManager.Permissions
import li.yapp.sdk.support.YLBraze

suspend fun PermissionSetupCoroutine(
    activity: YLMainActivity,
    displayedPermissions: List<Permissions>,
    isTangerineEnabled: Boolean
) {
    // プッシュ通知ダイアログの起動
    activity.setupNotification(
        pushIsUndecided = !displayedPermissions.contains(Permissions.PUSH),
        geoPushIsUndecided = !displayedPermissions.contains(Permissions.GEO_PUSH_LOCATION) && !isTangerineEnabled
    )

    // タンジェリンのセットアップ
    activity.tangerineModule.setup(
        context = activity,
        permissionManager = activity.permissionManager,
        isTangerineUndecided = !displayedPermissions.contains(Permissions.TANGERINE),
        uri = activity.intent.data
    )

    // Brazeの権限リクエスト (tangerine setup 完了後に実行)
    YLBraze.requestPermissionsIfNeeded(activity, activity.permissionManager)
}
