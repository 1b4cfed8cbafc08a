package li.yapp.sdk.features.notification.data.datasource

import app.navigation.ui.ResultMapper
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON

/**
 * The notification feed and the title of the notification tab, from the server.
 */
class NotificationRemoteDataSource(
    private val service: YLService,
) {
    /**
     * The notification feed. Errors are not caught here and reach the repository.
     */
    suspend fun requestNotifications(): Cacheable<YLNotificationJSON.Feed> =
        @Suppress("UNCHECKED_CAST")
        service.requestNotifications().cacheableData().map(ResultMapper(6) as (YLNotificationJSON) -> YLNotificationJSON.Feed)

    /**
     * The title of the screen at [tabUrl], as a failure when the request fails.
     */
    suspend fun requestTabName(tabUrl: String): Result<String> =
        runCatching {
            ResultMapper(5).invoke(service.requestTabName(tabUrl).cacheableData().get()) as String
        }

    companion object {
        private const val TAG = "NotificationRemoteDataSource"
    }
}
