package li.yapp.sdk.features.legal.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The app's legal documents (terms of use, privacy policy...), one entry each with the link that
 * shows it, and the feed's [Feed.logo] and [Feed.rights] (copyright line).
 */
@Keep
data class YLLegalJSON(
    @SerializedName("feed")
    val feed: Feed = Feed(),
) {
    @Keep
    class Feed : YLFeed<Entry>() {
        @SerializedName("logo")
        var logo: String = ""

        @SerializedName("rights")
        var rights: String = ""
    }

    @Keep
    class Entry : YLEntry()
}
