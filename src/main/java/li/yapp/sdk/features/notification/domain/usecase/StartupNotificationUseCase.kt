package li.yapp.sdk.features.notification.domain.usecase

import li.yapp.sdk.features.notification.domain.entity.NotificationItem

/**
 * The notification the app was launched from, when it was launched by tapping a push
 * notification.
 */
class StartupNotificationUseCase(
    private val readNotificationUseCase: ReadNotificationUseCase,
    private val notificationHistoryUseCase: NotificationHistoryUseCase,
) {
    /**
     * The history item with [notificationId], or null when there is no id, the history cannot be
     * fetched, no item has that id, or the item has already been opened.
     */
    @JvmName("retrieve_kGvwdZU")
    suspend fun retrieve(notificationId: String?): NotificationItem? {
        if (notificationId.isNullOrEmpty()) return null
        val history = notificationHistoryUseCase.sync().getOrNull()?.get()?.notificationHistory
            ?: return null
        val item = history.firstOrNull { it.id == notificationId } ?: return null
        val isRead = readNotificationUseCase.isReadItem(item).getOrDefault(false)
        return if (isRead) null else item
    }
}
