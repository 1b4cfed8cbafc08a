package li.yapp.sdk.features.ebook.presentation.model

/**
 * What the reader screen shows: the pages one by one, or all pages in a grid to pick one from.
 */
enum class BookReaderScreenType {
    READER,
    GRID_LIST,
}
