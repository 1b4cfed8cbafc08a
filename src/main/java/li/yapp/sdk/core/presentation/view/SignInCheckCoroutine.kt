/*
 * Restarts the app when no sign-in session exists. Otherwise it sends activation, shows the
 * notification dialog only if activation succeeded, and checks Play services either way.
 */
package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.config.YLRouter

suspend fun SignInCheckCoroutine(
    activity: YLMainActivity
) {
    if (!activity.authenticationManager.isSignedIn()) {
        // サインインのセッションが無い場合はリスタート
        YLRouter.restartApp(context = activity)
    } else {
        // アプリアクティベートを送る
        val activated = activity.viewModel.activate()
        if (activated) {
            // アクティベートに成功した場合は通知ダイアログを表示
            activity.showNotificationDialogIfNeed()
        }
        activity.checkPlayService()
    }
}
