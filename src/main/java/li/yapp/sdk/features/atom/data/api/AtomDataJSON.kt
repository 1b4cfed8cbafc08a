package li.yapp.sdk.features.atom.data.api

import com.google.gson.annotations.SerializedName

/**
 * A block data source's answer: one flat map of dotted keys to values per entry, for example
 * "title" to "Spring sale" and "action.url" to "https://...".
 */
data class AtomDataJSON(
    @SerializedName("items")
    val items: List<Item> = emptyList(),
) {
    data class Item(
        @SerializedName("item")
        val item: Map<String, String> = emptyMap(),
    )

    /**
     * A cookie the app is to store for [url], as a point card entry lists them under "cookies".
     */
    data class Cookie(
        @SerializedName("url")
        val url: String = "",
        @SerializedName("value")
        val value: String = "",
    )
}
