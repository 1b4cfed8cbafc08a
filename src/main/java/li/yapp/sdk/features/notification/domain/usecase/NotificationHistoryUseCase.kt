package li.yapp.sdk.features.notification.domain.usecase

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.notification.data.repository.GeoPushHistoryRepository
import li.yapp.sdk.features.notification.data.repository.NotificationRepository
import li.yapp.sdk.features.notification.domain.entity.NotificationData
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

/**
 * The notification history: the feed's push notifications merged with the geofence
 * notifications that fired on this device.
 */
class NotificationHistoryUseCase internal constructor(
    private val notificationRepository: NotificationRepository,
    private val geoPushHistoryRepository: GeoPushHistoryRepository,
) {
    /**
     * Fetches the feed and rebuilds the history; observers of [observeHistory] get the new list.
     */
    @JvmName("sync_IoAF18A")
    suspend fun sync(): Result<Cacheable<NotificationData>> =
        notificationRepository.sync().map { cacheable ->
            cacheable.map { (feed, notificationHistory, geoPushNotifications) ->
                NotificationData(
                    id = feed.id,
                    title = feed.title,
                    notificationHistory = notificationHistory,
                    geoPushNotifications = geoPushNotifications,
                )
            }
        }

    /** The latest history, newest first; empty until the first [sync]. */
    fun observeHistory(): Flow<List<NotificationItem>> =
        notificationRepository.observeHistory()

    /** Records that the geofence notification [item] fired, so it stays in the history. */
    fun saveGeoPushHistory(item: NotificationItem) {
        geoPushHistoryRepository.saveItem(item)
    }
}
