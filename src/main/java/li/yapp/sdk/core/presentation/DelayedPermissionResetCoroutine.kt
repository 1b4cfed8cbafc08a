/*
 * Suspends for two seconds and then clears the shared PermissionManager loading flag, on whatever
 * dispatcher the caller runs it.
 */
package li.yapp.sdk.core.presentation

import kotlinx.coroutines.delay

/**
 * 一定時間後にPermissionの状態をリセット
 * Dispatcherは外から指定されたものを使用する。
 */
suspend fun PermissionManager.resetPermissionAfterDelay() {
    delay(2_000L)
    PermissionManager.loadingPermission = false
}
