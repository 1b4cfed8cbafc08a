package li.yapp.sdk.features.ebook.domain.entity

/**
 * The book a reader screen opens: the URL its page data is requested from and the form of its
 * pages.
 */
data class YLBookData(
    val requestUrl: String,
    val contentType: BookContentType,
)
