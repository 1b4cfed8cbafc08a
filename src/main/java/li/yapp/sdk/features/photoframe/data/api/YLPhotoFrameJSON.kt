package li.yapp.sdk.features.photoframe.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameData
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The photo frame feed: each entry is a frame (its image in the content, the message shared
 * with a framed photo in the summary, the analytics event sent when it is used).
 */
class YLPhotoFrameJSON {
    @SerializedName("feed")
    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>() {
        /** The frames, with the feed's title as the screen name (none when it is empty). */
        fun convert(): YLPhotoFrameData =
            YLPhotoFrameData(
                id = id,
                screenName = title.ifEmpty { null },
                cell = entry.map { entry ->
                    YLPhotoFrameCell(
                        url = entry.contentImageUrl,
                        shareMessage = entry.summary,
                        analytics = entry.analytics,
                    )
                },
            )
    }

    class Entry : YLEntry() {
        @SerializedName("analytics")
        var analytics: YLAnalyticsEvent = YLAnalyticsEvent()
    }
}
