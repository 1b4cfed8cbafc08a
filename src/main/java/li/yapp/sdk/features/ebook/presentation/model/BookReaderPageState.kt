package li.yapp.sdk.features.ebook.presentation.model

/**
 * The page the reader is on. [currentMemoryPage] is the page shown now, [loadMemoryPage] the page
 * the reader was loaded at and [initialPage] the page it opened with; [caller] tells what set the
 * page. Pages are 0-based indices.
 */
data class BookReaderPageState(
    val currentMemoryPage: Int,
    val loadMemoryPage: Int,
    val initialPage: Int,
    val caller: BookReaderCaller,
) {
    /** The page the pager, the list, the slider and the thumbnails follow. */
    val selectedPosition: Int
        get() = currentMemoryPage

    /** The first page shown; one page is shown at a time, so it is the selected one. */
    val firstPage: Int
        get() = currentMemoryPage

    /** The last page shown; one page is shown at a time, so it is the selected one. */
    val lastPage: Int
        get() = currentMemoryPage
}
