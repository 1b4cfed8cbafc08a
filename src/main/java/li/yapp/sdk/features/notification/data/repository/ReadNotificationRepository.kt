/*
 * Wraps ReadNotificationLocalDataSource, logging each read-state query and update at verbose level
 * through New Relic's log instrumentation before delegating. Results and failures pass through
 * from the data source unchanged.
 */
package li.yapp.sdk.features.notification.data.repository

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.features.notification.data.datasource.ReadNotificationLocalDataSource
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

@Instrumented
internal class ReadNotificationRepository(
    private val localDataSource: ReadNotificationLocalDataSource,
) {
    suspend fun isReadItem(item: NotificationItem): Result<Boolean> {
        LogInstrumentation.v(TAG, "[isReadNotification] item=$item")
        return localDataSource.isReadItem(item)
    }

    suspend fun setReadItem(item: NotificationItem): Result<Unit> {
        LogInstrumentation.v(TAG, "[setReadNotification] item=$item")
        return localDataSource.setReadItem(item)
    }

    /**
     * The return type is nullable, but the data source returns a non-null Long with 0L when
     * nothing is stored, so callers never get null here.
     */
    suspend fun getLastReadTime(item: NotificationItem): Long? =
        localDataSource.getLastReadTime(item)

    companion object {
        private const val TAG: String = "ReadNotificationRepository"
    }
}
