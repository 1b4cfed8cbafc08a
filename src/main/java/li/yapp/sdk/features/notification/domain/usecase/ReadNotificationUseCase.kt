package li.yapp.sdk.features.notification.domain.usecase

import li.yapp.sdk.features.notification.data.repository.ReadNotificationRepository
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

/**
 * Whether the user has opened a notification, kept on the device.
 */
class ReadNotificationUseCase internal constructor(
    private val repository: ReadNotificationRepository,
) {
    @JvmName("isReadItem_gIAlu_s")
    suspend fun isReadItem(item: NotificationItem): Result<Boolean> =
        repository.isReadItem(item)

    @JvmName("setReadItem_gIAlu_s")
    suspend fun setReadItem(item: NotificationItem): Result<Unit> =
        repository.setReadItem(item)

    /** When [item] was last opened, in milliseconds; 0 when it never was. */
    suspend fun getLastReadTime(item: NotificationItem): Long =
        repository.getLastReadTime(item) ?: 0L
}
