package li.yapp.sdk.features.ebook.domain.entity

/**
 * What the reader shows for moving between pages: a slider or a strip of thumbnails.
 */
enum class PagingType {
    Slider,
    Thumbnails,
}
