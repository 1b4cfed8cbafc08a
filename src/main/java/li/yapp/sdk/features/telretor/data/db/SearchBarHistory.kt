package li.yapp.sdk.features.telretor.data.db

/**
 * One saved search keyword, together with the url it was searched on.
 */
data class SearchBarHistory (
    val id: Int = 0,
    val url: String,
    val keyword: String
)
