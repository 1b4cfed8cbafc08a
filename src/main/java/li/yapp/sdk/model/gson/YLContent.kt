package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/** Content settings shared by the server's JSON: an entry's image or media. */
data class YLContent(
    @SerializedName("src")
    var src: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("filter")
    var filter: String = "",
) {
    /** How an icon is drawn: tinted with the theme colour, or as it is. */
    enum class Filter(val text: String) {
        NONE("NONE"),
        COLOR("COLOR"),
    }
}
