package li.yapp.sdk.features.ebook.domain.entity

/**
 * The direction the reader moves through the pages.
 */
enum class ScrollDirection {
    Horizontal,
    Vertical,
}
