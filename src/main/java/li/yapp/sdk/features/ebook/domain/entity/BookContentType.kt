package li.yapp.sdk.features.ebook.domain.entity

/**
 * The form a book's pages come in: one PDF file, or a list of page images.
 */
enum class BookContentType {
    Pdf,
    ImageList,
}
