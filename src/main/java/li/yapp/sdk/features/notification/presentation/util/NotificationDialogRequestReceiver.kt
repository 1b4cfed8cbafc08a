package li.yapp.sdk.features.notification.presentation.util

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.mapNotNull
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase

/**
 * Hears the requests, sent with [request] (a push notification that came while the app is open),
 * to show a notification's dialog on [activity].
 */
class NotificationDialogRequestReceiver(
    private val activity: Activity,
    private val notificationHistoryUseCase: NotificationHistoryUseCase,
    private val readNotificationUseCase: ReadNotificationUseCase,
) {
    /**
     * The notifications to show, while collected: each requested id as its history item. An id
     * the history does not have, or whose notification was read already, is dropped.
     */
    fun requests(): Flow<NotificationItem> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                intent.getStringExtra(EXTRA_NOTIFICATION_ID)?.let { trySend(it) }
            }
        }
        ContextCompat.registerReceiver(
            activity,
            receiver,
            IntentFilter(action(activity)),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        awaitClose { activity.unregisterReceiver(receiver) }
    }.mapNotNull { notificationId -> findUnread(notificationId) }

    private suspend fun findUnread(notificationId: String): NotificationItem? {
        val history = notificationHistoryUseCase.sync().getOrNull()?.get()?.notificationHistory
            ?: return null
        val item = history.firstOrNull { it.id == notificationId } ?: return null
        return if (readNotificationUseCase.isReadItem(item).getOrDefault(false)) null else item
    }

    companion object {
        const val EXTRA_NOTIFICATION_ID = "notification_id"

        /** Asks the open screen to show the dialog of the notification [notificationId]. */
        fun request(context: Context, notificationId: String) {
            context.sendBroadcast(
                Intent(action(context))
                    .setPackage(context.packageName)
                    .putExtra(EXTRA_NOTIFICATION_ID, notificationId),
            )
        }

        private fun action(context: Context) = "${context.packageName}.NOTIFICATION_DIALOG_REQUEST"
    }
}
