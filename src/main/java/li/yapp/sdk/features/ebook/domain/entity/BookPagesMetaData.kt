/*
 * Declares the settings the server gives for a book, shared by the PDF and image-list kinds, which
 * add a PDF URL or page URLs; BookPreviewRemoteDataSource fills them from the feed's categories,
 * with defaults for missing ones.
 */
package li.yapp.sdk.features.ebook.domain.entity

import java.util.Date

/**
 * A book's settings as the server describes them, before its pages are loaded.
 */
sealed class BookPagesMetaData {
    abstract val id: String
    abstract val title: String
    abstract val bindingDirection: BindingDirection
    abstract val buyButtonLabel: String?
    abstract val recommendBook: String?
    abstract val pagingType: PagingType
    abstract val scrollDirection: ScrollDirection
    abstract val visibleDownloadButton: Boolean
    abstract val utmParam: String?
    abstract val restoredPreviousPosition: Boolean
    abstract val downloadable: Boolean
    abstract val enableSavePosition: Boolean
    abstract val lastUpdated: Date?
}
