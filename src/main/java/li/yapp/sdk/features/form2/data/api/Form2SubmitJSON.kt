package li.yapp.sdk.features.form2.data.api

import com.google.gson.annotations.SerializedName

/**
 * What the app sends with a form: every input's values under its key.
 */
data class Form2SubmitRequestBody(
    @SerializedName("formId") val formId: String = "",
    @SerializedName("values") val values: Map<String, List<String>> = emptyMap(),
)

/**
 * The server's answer to a sent form. A non-empty [errors] means the form was refused.
 */
data class Form2SubmitJSON(
    @SerializedName("nextScreenUrl") val nextScreenUrl: String = "",
    @SerializedName("errors") val errors: List<Error> = emptyList(),
) {
    /** The messages for the input [key]. */
    data class Error(
        @SerializedName("key") val key: String = "",
        @SerializedName("messages") val messages: List<String> = emptyList(),
    )
}
