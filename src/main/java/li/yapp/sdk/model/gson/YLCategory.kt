package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * One setting of a feed or entry: [scheme] names the setting (its last path segment is the key,
 * e.g. ".../style" or ".../notification?type") and [term] holds its value.
 */
data class YLCategory(
    @SerializedName("scheme")
    var scheme: String = "",
    @SerializedName("term")
    var term: String = "",
    @SerializedName("label")
    var label: String = "",
) {
    /** The key of this setting: the last non-empty path segment of [scheme]. */
    val key: String
        get() = scheme.split("/").lastOrNull { it.isNotEmpty() }.orEmpty()
}
