package li.yapp.sdk.features.notification.domain.entity

/**
 * The notification history screen's data: the feed's [id] and [title], every notification to
 * list ([notificationHistory], newest first) and the geofence notifications of the feed.
 */
data class NotificationData(
    val id: String,
    val title: String,
    val notificationHistory: List<NotificationItem>,
    val geoPushNotifications: List<NotificationItem>,
)
