package li.yapp.sdk.features.notification.domain.entity

import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.model.gson.YLLink
import java.util.Date

/**
 * One notification of the history: a push notification, or a geofence notification with the
 * region it fires in, how often it may fire ([frequency] in seconds, -1 for no limit) and the
 * periods it must not fire in ([doNotDisturbList]). [entry] is the feed entry it was made from.
 */
data class NotificationItem(
    val id: String = "",
    val type: Type = Type.PUSH,
    val publicIcon: String = "",
    val publishedDate: Date? = null,
    val title: String = "",
    val summary: String = "",
    val payload: String = "",
    val titlePageLink: YLLink = YLLink(),
    val tags: List<String> = emptyList(),
    val region: String = "",
    val frequency: Long = -1,
    val doNotDisturbList: List<YLISO8601Date> = emptyList(),
    val entry: YLNotificationJSON.Entry = YLNotificationJSON.Entry(),
) {
    enum class Type {
        PUSH,
        GEO_FENCE,
    }
}
