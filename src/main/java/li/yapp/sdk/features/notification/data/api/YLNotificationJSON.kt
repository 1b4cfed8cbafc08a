package li.yapp.sdk.features.notification.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The notification feed: push notifications and geofence notifications, told apart by each
 * entry's "notification?type" category.
 */
class YLNotificationJSON {
    @SerializedName("feed")
    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>()

    class Entry : YLEntry() {
        @SerializedName("tags")
        var tags: List<String> = emptyList()
    }
}
