package li.yapp.sdk.features.ebook.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The data a reader opens a book with. The feed's categories hold the reader settings, one a
 * category, named by the last path segment of the scheme (for example
 * "http://yapp.li/ebook/binding_direction" with the term "right"). A PDF book names its file with
 * a feed link of type "application/pdf"; an image book has one entry a page, in reading order,
 * with the page image as the entry's content.
 */
@Keep
class YLBookPreviewJSON {

    @Keep
    class Feed : YLFeed<YLBookPreviewJSON.Entry>()

    @Keep
    class Entry : YLEntry()

    var feed: Feed = Feed()
}
