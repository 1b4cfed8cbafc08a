package li.yapp.sdk.features.favorite.data.api

import com.google.gson.annotations.SerializedName

/**
 * The favorite ids saved on the server for this device. The favorite API answers with it and is
 * sent it whole when the favorites change.
 */
data class FavoriteJSON(
    @SerializedName("ids")
    val ids: List<String> = emptyList(),
)
