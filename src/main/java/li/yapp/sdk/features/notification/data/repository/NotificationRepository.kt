/*
 * Fetches the notification feed, turns each entry into a NotificationItem and splits the items
 * into push and geofence lists. sync then passes the raw entries to the geofence history store and
 * registers the current geofence items with YLGeoFenceManager. It merges the stored history with
 * the current push items into one list, newest first. That list is pushed into a state flow that
 * observeHistory exposes, so observers see the result of the latest successful sync, or an empty
 * list before one. Any exception during sync is reported to New Relic and returned as a failure
 * Result.
 */
package li.yapp.sdk.features.notification.data.repository

import android.content.Context
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import li.yapp.sdk.config.YLGeoFenceManager
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource
import li.yapp.sdk.features.notification.data.datasource.NotificationRemoteDataSource
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.model.gson.YLLink
import java.util.Date

@Instrumented
class NotificationRepository(
    private val applicationContext: Context,
    private val notificationRemoteDataSource: NotificationRemoteDataSource,
    private val geoPushHistoryLocalDataSource: GeoPushHistoryLocalDataSource,
    private val geoFenceManager: YLGeoFenceManager,
) {
    /**
     * Only sync writes this; a failed sync leaves the previous list in place.
     */
    private val historyState = MutableStateFlow<List<NotificationItem>>(emptyList())

    suspend fun findTabName(tabUrl: String): Result<String> =
        notificationRemoteDataSource.requestTabName(tabUrl)

    fun observeHistory(): Flow<List<NotificationItem>> =
        historyState.asStateFlow()

    /**
     * The triple holds the raw feed, the merged history list and this feed's geofence items.
     * Mapping feedResult keeps the caching wrapper of the remote result.
     */
    suspend fun sync(): Result<Cacheable<Triple<YLNotificationJSON.Feed, List<NotificationItem>, List<NotificationItem>>>> =
        try {
            val feedResult: Cacheable<YLNotificationJSON.Feed> =
                notificationRemoteDataSource.requestNotifications()
            val feed = feedResult.get()
            val notifications = feed.entry.mapNotNull { entry -> entry.toNotificationItem() }

            val pushNotifications = notifications.filter { item ->
                item.type == NotificationItem.Type.PUSH
            }
            val geoPushNotifications = notifications.filter { item ->
                item.type == NotificationItem.Type.GEO_FENCE
            }
            // The history store is synced with this feed before its items are read back below.
            geoPushHistoryLocalDataSource.sync(feed.entry)
            geoFenceManager.connectGeoFence(applicationContext, geoPushNotifications)

            val histories: List<NotificationItem> = geoPushHistoryLocalDataSource.getItems()
                .mapNotNull { entry -> entry.toNotificationItem() }
            // History items whose id matches a current push item are dropped so a notification is
            // not listed twice, and so are empty ids. For example, push ids {a} and history ids
            // [a, b, ""] leave only b.
            val pushIdSet = pushNotifications.map { it.id }.toSet()
            val filteredHistories = histories
                .filter { it.id.isNotEmpty() && it.id !in pushIdSet }
            val allNotifications: List<NotificationItem> = (pushNotifications + filteredHistories)
                .sortedByDescending { it.publishedDate ?: Date(0) }
            historyState.emit(allNotifications)
            Result.success(feedResult.map { Triple(feed, allNotifications, geoPushNotifications) })
        } catch (e: Exception) {
            // The errorNo tag is fixed, so every sync failure is reported under the same value.
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-202"))
            Result.failure(e)
        }

    /**
     * Returns null for "ibeacon" entries so mapNotNull drops them. A "geofence" type or any other
     * or missing value becomes PUSH.
     */
    private fun YLNotificationJSON.Entry.toNotificationItem(): NotificationItem? {
        val notificationEntity = this
        val id = notificationEntity.id
        val categoryRegionKey = "geofence?region"
        val categoryTypeKey = "notification?type"
        val categoryFrequencyKey = "notification?frequency"
        val categoryDoNotDisturbKey = "notification?do-not-disturb"
        val type = when(notificationEntity.category.getCategoryValue(applicationContext,categoryTypeKey)){
            "geofence" -> NotificationItem.Type.GEO_FENCE
            "ibeacon" -> return null
            else -> NotificationItem.Type.PUSH
        }

        // Geofence items get a map-marker icon served from the API endpoint's host, and push items
        // get an empty icon.
        val endpoint = YLAPIUtil.endpoint(applicationContext)
        val publicIcon = when (type) {
            NotificationItem.Type.PUSH -> ""
            NotificationItem.Type.GEO_FENCE -> "https://${endpoint.host}/static/2x/icon/07-map-marker.png"
        }
        return NotificationItem(
            id = id,
            type = type,
            publicIcon = publicIcon,
            publishedDate = notificationEntity.updated,
            title = notificationEntity.title,
            summary = notificationEntity.summary,
            payload = notificationEntity.content?.src.orEmpty(),
            titlePageLink = notificationEntity.link.firstOrNull() ?: YLLink(),
            tags = notificationEntity.tags,
            region = notificationEntity.category.getCategoryValue(applicationContext,categoryRegionKey).orEmpty(),
            frequency = notificationEntity.category.getCategoryValue(applicationContext,
                categoryFrequencyKey)?.let {
                    // Only a relative value yields seconds. An absolute date maps to null and,
                    // like a missing key, ends as -1.
                    val date = YLISO8601Date.parse(it)
                    if (date.isRelative) {
                        LogInstrumentation.d(TAG, "frequency(sec) = $it")
                        date.relativeSeconds
                    } else {
                        null
                    }
                } ?: -1,
            doNotDisturbList = notificationEntity.category.getCategoryValues(applicationContext,
                categoryDoNotDisturbKey).mapNotNull { doNotDisturb: String ->
                if (doNotDisturb.split("/").toTypedArray().size == 2) {
                    // Only values that split into exactly two parts on "/" are parsed, so "a/b" is
                    // kept while "a" and "a/b/c" are dropped.
                    YLISO8601Date.parse(doNotDisturb)
                } else {
                    null
                }
            },
            entry = notificationEntity
        )
    }

    companion object {
        /**
         * Used as the tag for the frequency debug log.
         */
        private const val TAG = "NotificationRepository"
    }
}
