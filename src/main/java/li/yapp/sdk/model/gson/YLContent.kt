package li.yapp.sdk.model.gson

/** Content settings shared by the server's JSON. */
class YLContent {
    /** How an icon is drawn: tinted with the theme colour, or as it is. */
    enum class Filter(val text: String) {
        NONE("NONE"),
        COLOR("COLOR"),
    }
}
