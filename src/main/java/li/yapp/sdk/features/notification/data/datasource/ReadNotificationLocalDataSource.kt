/*
 * Tracks which notifications the user has read by storing a read timestamp in YLDefaultManager,
 * keyed by a type string ("push" or "geofence") plus an id. Writes use only the V2 key (id plus
 * publish time), while reads check V2 first and fall back to the plain V1 id, so entries stored
 * under the plain id still count. Every preference access runs on the injected IO dispatcher.
 */
package li.yapp.sdk.features.notification.data.datasource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.di.IoDispatcher
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import java.util.Date

internal open class ReadNotificationLocalDataSource(
    private val defaultManager: YLDefaultManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Any exception from the lookups becomes a failure Result instead of being thrown.
     */
    suspend fun isReadItem(item: NotificationItem): Result<Boolean> =
        withContext(ioDispatcher) {
            runCatching {
                val type = getPreferenceType(item)
                // For example, an item with id "abc" published at 1000 ms is read if either
                // "abc_1000" or "abc" holds a time.
                defaultManager.getReadNotificationTime(type, getPreferenceIdV2(item)) != null ||
                    defaultManager.getReadNotificationTime(type, getPreferenceIdV1(item)) != null
            }
        }

    suspend fun setReadItem(item: NotificationItem): Result<Unit> =
        withContext(ioDispatcher) {
            runCatching {
                val now = Date().time
                defaultManager.setReadNotificationTime(
                    getPreferenceType(item),
                    getPreferenceIdV2(item),
                    now,
                )
            }
        }

    /**
     * Unlike the other two methods, exceptions are thrown rather than wrapped, and 0L stands for
     * "never read".
     */
    suspend fun getLastReadTime(item: NotificationItem): Long {
        return withContext(ioDispatcher) {
            val type = getPreferenceType(item)
            defaultManager.getReadNotificationTime(type, getPreferenceIdV2(item))
                ?: defaultManager.getReadNotificationTime(type, getPreferenceIdV1(item))
                ?: 0L
        }
    }

    private fun getPreferenceIdV1(item: NotificationItem): String =
        item.id

    // The V2 id also carries the publish time, so a re-sent notification with the same id counts as unread
    private fun getPreferenceIdV2(item: NotificationItem): String =
        "${item.id}_${item.publishedDate?.time ?: 0L}"

    /**
     * The when covers both enum values, so a new Type will not compile until it gets a key here.
     */
    private fun getPreferenceType(item: NotificationItem): String =
        when (item.type) {
            NotificationItem.Type.PUSH -> "push"
            NotificationItem.Type.GEO_FENCE -> "geofence"
        }

    companion object {
        private const val TAG = "ReadNotificationLocalDataSource"
    }
}
