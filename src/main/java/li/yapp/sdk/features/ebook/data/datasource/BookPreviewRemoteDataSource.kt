/*
 * Both methods fetch the same preview JSON and map the data inside the returned Cacheable.
 * requestBookMetaData reads each setting from the feed's categories through the caller's lookup,
 * then builds PDF or image-list metadata according to the caller's content type. requestPdfJsData
 * reads only the id, the title and the PDF link, and adds the caller's utm pairs. pdfUrl finds the
 * PDF file for both.
 */
package li.yapp.sdk.features.ebook.data.datasource

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.ebook.data.api.YLBookPreviewJSON
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.model.gson.YLCategoryList

/**
 * Requests the data a reader opens a book with. Errors from the request, and a PDF book without a
 * PDF link, are not caught here. They reach the repository.
 */
class BookPreviewRemoteDataSource(private val service: YLService) {

    /**
     * [categoryValue] gives the term of the category whose scheme ends with the given path
     * segment, or null. A missing setting takes its default: left binding, slider, horizontal
     * scrolling, and every flag off.
     */
    suspend fun requestBookMetaData(
        url: String,
        contentType: BookContentType,
        categoryValue: (categories: YLCategoryList, schemePathLeaf: String) -> String?,
    ): Cacheable<BookPagesMetaData> =
        service.getBookPreviewJSON(url).cacheableData().map { json ->
            val feed = json.feed
            // Binds the feed's categories so that each setting is asked for by its leaf name
            // alone; each call runs the lookup again, and nothing is kept.
            val value = { schemePathLeaf: String -> categoryValue(feed.category, schemePathLeaf) }
            // Only the exact term "true" sets a flag; "TRUE", "1" or a missing category all give
            // false.
            val flag = { schemePathLeaf: String -> value(schemePathLeaf) == "true" }
            // Only the exact term "right" selects Right; "Right", any other word or null falls
            // back to Left.
            val bindingDirection =
                if (value(BINDING_DIRECTION) == "right") BindingDirection.Right else BindingDirection.Left
            // Anything but "thumbnails", null included, gives Slider.
            val pagingType =
                if (value(PAGING_TYPE) == "thumbnails") PagingType.Thumbnails else PagingType.Slider
            // Anything but "vertical", null included, gives Horizontal.
            val scrollDirection =
                if (value(SCROLL_DIRECTION) == "vertical") ScrollDirection.Vertical else ScrollDirection.Horizontal
            // The content type comes from the caller, not from the JSON, so a Pdf type given for
            // an image feed still goes to pdfUrl and throws there.
            when (contentType) {
                // Both branches fill the same settings from the same lookups and differ only in
                // their last field, so a new setting has to be added to both.
                BookContentType.Pdf -> BookPdfPageMetaData(
                    id = feed.id,
                    title = feed.title,
                    bindingDirection = bindingDirection,
                    buyButtonLabel = value(BUY_BUTTON_LABEL),
                    recommendBook = value(RECOMMEND_BOOK),
                    pagingType = pagingType,
                    scrollDirection = scrollDirection,
                    visibleDownloadButton = flag(VISIBLE_DOWNLOAD_BUTTON),
                    utmParam = value(UTM_PARAM),
                    restoredPreviousPosition = flag(RESTORED_PREVIOUS_POSITION),
                    downloadable = flag(DOWNLOADABLE),
                    enableSavePosition = flag(ENABLE_SAVE_POSITION),
                    lastUpdated = feed.updated,
                    pdfUrl = pdfUrl(feed)
                )
                // Pages keep the feed's entry order; with entry images "", "a", "b" the pages are
                // ["a", "b"], so page and entry indexes can differ, and a feed without images
                // gives an empty list.
                BookContentType.ImageList -> BookImageListPageMetaData(
                    id = feed.id,
                    title = feed.title,
                    bindingDirection = bindingDirection,
                    buyButtonLabel = value(BUY_BUTTON_LABEL),
                    recommendBook = value(RECOMMEND_BOOK),
                    pagingType = pagingType,
                    scrollDirection = scrollDirection,
                    visibleDownloadButton = flag(VISIBLE_DOWNLOAD_BUTTON),
                    utmParam = value(UTM_PARAM),
                    restoredPreviousPosition = flag(RESTORED_PREVIOUS_POSITION),
                    downloadable = flag(DOWNLOADABLE),
                    enableSavePosition = flag(ENABLE_SAVE_POSITION),
                    lastUpdated = feed.updated,
                    // Entries without an image are not pages.
                    pageUrls = feed.entry.mapNotNull { entry ->
                        entry.contentImageUrl.takeIf { it.isNotEmpty() }
                    }
                )
            }
        }

    /**
     * Reads no categories and passes utmParams through unchanged; a feed without a usable PDF link
     * makes it throw, as the PDF branch does.
     */
    suspend fun requestPdfJsData(url: String, utmParams: List<Pair<String, String>>): Cacheable<PdfJsData> =
        service.getBookPreviewJSON(url).cacheableData().map { json ->
            PdfJsData(
                id = json.feed.id,
                title = json.feed.title,
                pdfUrl = pdfUrl(json.feed),
                utmParam = utmParams
            )
        }

    /**
     * Only the first link typed "application/pdf" is looked at: if its href is empty or absent, a
     * later PDF link is not tried and the call throws.
     */
    private fun pdfUrl(feed: YLBookPreviewJSON.Feed): String =
        feed.link.firstOrNull { it.type == PDF_MIME_TYPE }?.href?.takeIf { it.isNotEmpty() }
            ?: throw IllegalStateException("pdf link not found")

    /**
     * These are the leaf names passed to the caller's lookup; a category whose scheme ends in any
     * other segment is never read.
     */
    companion object {
        // Compared by plain equality, so a type with parameters or other casing does not match.
        private const val PDF_MIME_TYPE = "application/pdf"
        private const val BINDING_DIRECTION = "binding_direction"
        private const val PAGING_TYPE = "paging_type"
        private const val SCROLL_DIRECTION = "scroll_direction"
        private const val BUY_BUTTON_LABEL = "buy_button_label"
        private const val RECOMMEND_BOOK = "recommend_book"
        private const val VISIBLE_DOWNLOAD_BUTTON = "visible_download_button"
        private const val UTM_PARAM = "utm_param"
        private const val RESTORED_PREVIOUS_POSITION = "restored_previous_position"
        private const val DOWNLOADABLE = "downloadable"
        private const val ENABLE_SAVE_POSITION = "enable_save_position"
    }
}
