package li.yapp.sdk.features.ebook.domain.entity

/**
 * The reading position kept for a book. [hash] identifies the version of the book the position
 * belongs to, so a position is only restored for the same version.
 */
data class BookLocalState(
    val id: String,
    val hash: Long,
    val initialPosition: Int,
)
