package li.yapp.sdk.features.ebook.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A book series: the feed's entries are the books, each with its cover image and the link to its
 * detail.
 */
@Keep
class YLBookJSON {

    @Keep
    class Feed : YLFeed<YLBookJSON.Entry>()

    @Keep
    class Entry : YLEntry()

    var feed: Feed = Feed()
}
