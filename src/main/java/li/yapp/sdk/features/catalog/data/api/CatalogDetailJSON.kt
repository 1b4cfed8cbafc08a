/*
 * Types the catalog detail feed as a YLFeed of YLEntry subclasses, kept from shrinking by @Keep.
 */
package li.yapp.sdk.features.catalog.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

@Keep
class CatalogDetailJSON {

    @Keep
    class Feed : YLFeed<CatalogDetailJSON.Entry>()

    @Keep
    class Entry : YLEntry()

    var feed: Feed = Feed()
}
