package li.yapp.sdk.features.ebook.presentation.model

/**
 * What changed the page last: the reader opening the book, or the page slider.
 */
enum class BookReaderCaller {
    INIT,
    SLIDER,
}
