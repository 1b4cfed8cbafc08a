package li.yapp.sdk.features.legal.domain.entity

import li.yapp.sdk.features.legal.data.api.YLLegalJSON

/**
 * What the legal screen shows: the documents ([entries]), the [logo] image URL above them and the
 * copyright line ([rights]) below; both may be empty.
 */
data class LegalData(
    val id: String,
    val entries: List<YLLegalJSON.Entry>,
    val logo: String,
    val rights: String,
)
