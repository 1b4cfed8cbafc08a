package li.yapp.sdk.features.atom.data.api

import com.google.gson.annotations.SerializedName

/**
 * A page's properties: parameters (for example the member's id) sent with every block data
 * request of the page.
 */
data class AtomPropertyJSON(
    @SerializedName("parameters")
    val parameters: Map<String, String> = emptyMap(),
)
