package li.yapp.sdk.core.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the member ID sync call. The JSON key is camelCase, like the response keys. A null
 * [memberId] means no member ID; with Gson's default settings the key is then left out.
 */
data class MemberIdRequestBody(
    @SerializedName("memberId")
    val memberId: String? = null,
)
