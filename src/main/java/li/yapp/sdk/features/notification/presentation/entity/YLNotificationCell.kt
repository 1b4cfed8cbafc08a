package li.yapp.sdk.features.notification.presentation.entity

import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel

/**
 * One row of the notification history: the notification [item] and whether the user has opened it
 * ([isRead]). A tap goes to [viewModel], attached when the list is published.
 */
data class YLNotificationCell(
    val item: NotificationItem,
    val isRead: Boolean = false,
    val viewModel: YLNotificationViewModel? = null,
) {
    fun onClick() {
        viewModel?.onClickCell(this)
    }
}
