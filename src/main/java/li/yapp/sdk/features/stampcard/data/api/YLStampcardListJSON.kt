package li.yapp.sdk.features.stampcard.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The list of stamp cards: one entry per card, each linking to its [YLStampcardJSON].
 */
@Keep
data class YLStampcardListJSON(
    @SerializedName("feed")
    val feed: Feed = Feed(),
) {
    @Keep
    class Feed : YLFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}
