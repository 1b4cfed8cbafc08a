/*
 * A thin pass-through that hands notification items to GeoPushHistoryLocalDataSource for saving,
 * with no mapping or error handling of its own.
 */
package li.yapp.sdk.features.notification.data.repository

import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

internal class GeoPushHistoryRepository(
    private val localDataSource: GeoPushHistoryLocalDataSource,
) {
    fun saveItem(notificationItem: NotificationItem): Unit =
        localDataSource.saveItem(notificationItem)
}
