package li.yapp.sdk.features.photo.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A photo album feed: for an album list each entry is an album, for an album each entry is a
 * photo (its image in the content, its page in the first link).
 */
class YLPhotoJSON {
    @SerializedName("feed")
    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>()

    class Entry : YLEntry()
}
