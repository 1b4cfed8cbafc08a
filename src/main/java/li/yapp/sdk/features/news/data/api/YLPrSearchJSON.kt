package li.yapp.sdk.features.news.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The news entries found by a search, as the news search API returns them.
 */
@Keep
data class YLPrSearchJSON(
    @SerializedName("feed")
    val feed: Feed = Feed(),
) {
    @Keep
    class Feed : YLFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}
