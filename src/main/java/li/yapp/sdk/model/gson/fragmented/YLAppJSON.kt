package li.yapp.sdk.model.gson.fragmented

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A feed that describes the app itself, such as its name ([Feed.title]).
 */
@Keep
data class YLAppJSON(
    @SerializedName("feed")
    val feed: Feed = Feed(),
) {
    @Keep
    class Feed : YLFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}
