package li.yapp.sdk.core.domain.entity

/** Autocomplete values given by the server for web forms. */
class WebFormAutoCompleteSetting {
    /** The values for the form pages under [targetUrl]. */
    data class Item(
        val targetUrl: String,
        val fields: List<Field>,
    ) {
        data class Field(
            val itemKey: String,
            val value: String,
        )
    }
}
