package li.yapp.sdk.features.ebook.domain.entity

import java.util.Date

/**
 * A book whose pages are one PDF file at [pdfUrl].
 */
data class BookPdfPageMetaData(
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
    val pdfUrl: String,
) : BookPagesMetaData()
