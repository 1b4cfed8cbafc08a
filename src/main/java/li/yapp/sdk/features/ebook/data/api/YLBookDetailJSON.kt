package li.yapp.sdk.features.ebook.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A book's detail: the feed's entries are its preview pages, each with an image and the
 * "alternate" link that opens the reader.
 */
@Keep
class YLBookDetailJSON {

    @Keep
    class Feed : YLFeed<YLBookDetailJSON.Entry>()

    @Keep
    class Entry : YLEntry()

    var feed: Feed = Feed()
}
