package li.yapp.sdk.features.video.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The video list feed: each entry is a video (its page in the first link, its thumbnail in the
 * content); the feed's categories set the list's style and header.
 */
class YLVideoJSON {
    @SerializedName("feed")
    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>()

    class Entry : YLEntry()
}
