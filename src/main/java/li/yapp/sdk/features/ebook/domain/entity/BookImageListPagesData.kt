package li.yapp.sdk.features.ebook.domain.entity

import java.util.Date

/**
 * A book whose pages are images. Each page keeps its image size, which the reader lays the page
 * out with before the image has loaded.
 */
data class BookImageListPagesData(
    override val id: String,
    override val title: String,
    override val bindingDirection: BindingDirection,
    override val buyButtonLabel: String?,
    override val recommendBook: String?,
    override val pagingType: PagingType,
    override val scrollDirection: ScrollDirection,
    override val visibleDownloadButton: Boolean,
    override val utmParam: String?,
    override val restoredPreviousPosition: Boolean,
    override val downloadable: Boolean,
    override val enableSavePosition: Boolean,
    override val lastUpdated: Date?,
    val pageData: List<PageData>,
) : BookPagesData() {

    override val pageCount: Int
        get() = pageData.size

    data class PageData(
        val imageUrl: String,
        val width: Int,
        val height: Int,
    )
}
