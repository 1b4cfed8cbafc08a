package li.yapp.sdk.features.animationlayout.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * An animated home layout: each entry is a tile (its image in the content, what it opens in
 * its first link); the feed's categories set the layout.
 */
class YLHomeJSON {
    @SerializedName("feed")
    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>()

    class Entry : YLEntry()
}
