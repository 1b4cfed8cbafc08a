/*
 * Suspends while the read use case records the dialog's current notification item as read.
 */
package notification.view

import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment

// 表示中の通知を既読にする
public suspend fun markNotificationRead(fragment: YLNotificationDialogFragment) {
    fragment.readNotificationUseCase.setReadItem(fragment.notificationItem)
}
