package li.yapp.sdk.core.domain.entity

/** A value to fill into the web form input named [itemKey]. */
data class WebFormAutoCompleteField(
    val itemKey: String,
    val value: String,
)
