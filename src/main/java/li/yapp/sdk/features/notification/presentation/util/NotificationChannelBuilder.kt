package li.yapp.sdk.features.notification.presentation.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import li.yapp.sdk.R

/**
 * The notification channel the app's notifications are posted to, which Android needs before
 * any is shown.
 */
class NotificationChannelBuilder(private val context: Context) {
    /**
     * Creates the channel. Creating it again changes nothing: the user's settings for it are kept.
     */
    fun build() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.notification),
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    companion object {
        const val CHANNEL_ID = "notification"
    }
}
