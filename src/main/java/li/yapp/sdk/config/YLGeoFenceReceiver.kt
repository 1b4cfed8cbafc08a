/*
 * Handles geofence entry broadcasts. It looks up the stored notification of each fence that fired
 * and drops those that do-not-disturb or frequency rules block. On a background coroutine it posts
 * each remaining one, records when it was shown and saves it to the geo-push history. goAsync
 * keeps the broadcast alive until that work ends.
 */
package li.yapp.sdk.config

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.presentation.util.NotificationChannelBuilder
import java.util.Date

/**
 * Woken by Google Play services when the device enters a fence of [YLGeoFenceManager]: shows the
 * fence's notification, unless it may not be shown now, and keeps it in the notification history.
 * Tapping the notification opens the app.
 */
class YLGeoFenceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent that yields no geofencing event is ignored.
        val event = GeofencingEvent.fromIntent(intent) ?: return
        // Only enter transitions are handled, the only kind the fences are registered for; events
        // with errors stop here too.
        if (event.hasError() || event.geofenceTransition != Geofence.GEOFENCE_TRANSITION_ENTER) return
        // One instant serves both the canNotify check and setNotified, so the frequency window
        // starts exactly when it was checked.
        val now = Date()
        // findItem gives null for a fence whose item was replaced since it was registered, so that
        // fence is skipped.
        val items = event.triggeringGeofences.orEmpty()
            .mapNotNull { fence -> YLGeoFenceManager.findItem(context, fence.requestId) }
            .filter { item -> YLGeoFenceManager.canNotify(context, item, now) }
        if (items.isEmpty()) return
        val appContext = context.applicationContext
        // finish sits in finally, so the broadcast is released even when posting or saving throws.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val history = GeoPushHistoryLocalDataSource(appContext as Application, Dispatchers.IO)
                items.forEach { item ->
                    notify(appContext, item)
                    // Recorded after posting; with frequency 3600, a later entry within an hour
                    // fails canNotify.
                    YLGeoFenceManager.setNotified(appContext, item, now)
                    history.saveItem(item)
                }
            } finally {
                pendingResult.finish()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun notify(context: Context, item: NotificationItem) {
        // The channel must exist before posting, as Android 8 and later drop notifications on an
        // unknown channel.
        NotificationChannelBuilder(context).build()
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val contentIntent = launchIntent?.let {
            // The request code item.id.hashCode() is the same number used as the notification id.
            // Each item keeps its own intent, and a repeat replaces its earlier notification.
            PendingIntent.getActivity(context, item.id.hashCode(), it, PendingIntent.FLAG_IMMUTABLE)
        }
        // An app without an icon has icon 0, so the system info icon is used instead.
        val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info
        val notification = NotificationCompat.Builder(context, NotificationChannelBuilder.CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(item.title)
            .setContentText(item.summary)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Without the notification permission Android drops it.
        NotificationManagerCompat.from(context).notify(item.id.hashCode(), notification)
    }
}
