/*
 * Turns a book's metadata into a flow of loading states for the reader, and saves and restores the
 * reading position. requestBookPages fetches metadata through BookReaderRepository and branches on
 * its type. PDF metadata drives the PDF repository's caching flow and opens the cached file with
 * PdfRenderer, while image-list metadata is handed to BookImageListLoader. getInitialPosition and
 * savePosition share localStateRepository, keying each book by id and using the lastUpdated time
 * as a hash, so a stored position is reused only for the same edition. downloadBook picks the
 * download route from the concrete pages type.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import android.content.Context
import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.presentation.view.model.ErrorType
import app.ebook.coroutine.BookImageListLoader
import app.ebook.coroutine.BookLoadErrorEmitter
import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository
import li.yapp.sdk.features.ebook.data.repository.BookReaderLocalStateRepository
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository
import li.yapp.sdk.features.ebook.data.repository.BookRemoteImageRepository
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState.Error
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState.Loaded
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState.Loading
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookLocalState
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import java.io.FileNotFoundException

class BookReaderUseCase(
    internal val context: Context,
    private val repository: BookReaderRepository,
    private val pdfRepository: BookRemotePdfRepository,
    internal val imageRepository: BookRemoteImageRepository,
    private val downloadRepository: BookDownloadRepository,
    private val localStateRepository: BookReaderLocalStateRepository,
) {

    /**
     * Returns the stored page index only when position saving is enabled, lastUpdated is set and
     * the stored hash equals the current lastUpdated time; every other case gives 0. For example,
     * a stored hash of 1000 with position 12 gives 12 while lastUpdated is 1000, but gives 0 once
     * it becomes 1500 because the book has changed.
     */
    suspend fun getInitialPosition(
        pages: BookPagesData
    ): Int {
        val bookId = pages.id
        val timestamp = pages.lastUpdated?.time
        if (!pages.enableSavePosition || timestamp == null) return 0
        return localStateRepository.getStartPosition(bookId)?.let { localState ->
            if (localState.hash == timestamp) {
                localState.initialPosition
            } else {
                0
            }
        } ?: 0
    }

    /**
     * Stores nothing under the same conditions in which getInitialPosition returns 0, so reads and
     * writes stay consistent, and saves the lastUpdated time as the hash that getInitialPosition
     * compares against.
     */
    suspend fun savePosition(
        pages: BookPagesData,
        position: Int,
    ) {
        val timestamp = pages.lastUpdated?.time
        if (!pages.enableSavePosition || timestamp == null) return
        val state = BookLocalState(pages.id, timestamp, position)
        // Inserts when no row exists yet for this book id and updates the existing row otherwise.
        if (localStateRepository.getStartPosition(pages.id) == null) {
            localStateRepository.insertStartPosition(state)
        } else {
            localStateRepository.updateStartPosition(state)
        }
    }

    /**
     * The try covers the metadata request and building the flow. A PDF that cannot be downloaded
     * or opened while the flow is collected is emitted as Error too.
     */
    suspend fun requestBookPages(book: YLBookData): Flow<BookDataLoadingState<*>> {
        try {
            val cachedResponse = repository.requestBookMetaData(book.requestUrl, book.contentType)
            return when (val meta = cachedResponse.get()) {
                is BookPdfPageMetaData -> {
                    // Maps each state of the PDF caching flow to a reader state: errors and
                    // progress pass through, and Loaded opens the cached file URI to build the
                    // pages. Anything thrown while mapping, such as the FileNotFoundException
                    // below, is caught and emitted as Error instead of ending collection with an
                    // exception.
                    pdfRepository.cachePdf(meta.pdfUrl).map { loadingState ->
                        when (loadingState) {
                            is BookDataLoadingState.Error -> Error(loadingState.throwable)
                            is BookDataLoadingState.Loaded -> {
                                val bookPagesData: BookPdfPagesData = context.run {
                                    // A null descriptor from the content resolver becomes a
                                    // FileNotFoundException, so the catch on this flow reports it.
                                    val pdfFileDescriptor = contentResolver
                                        .openFileDescriptor(loadingState.data, "r")
                                        ?: throw FileNotFoundException()
                                    // The renderer is stored in the pages data together with the
                                    // cached PDF URI and the download URL.
                                    val renderer = PdfRenderer(pdfFileDescriptor)
                                    BookPdfPagesData(
                                        id = meta.id,
                                        title = meta.title,
                                        bindingDirection = meta.bindingDirection,
                                        buyButtonLabel = meta.buyButtonLabel,
                                        recommendBook = meta.recommendBook,
                                        pagingType = meta.pagingType,
                                        scrollDirection = meta.scrollDirection,
                                        visibleDownloadButton = meta.visibleDownloadButton,
                                        utmParam = meta.utmParam,
                                        restoredPreviousPosition = meta.restoredPreviousPosition,
                                        downloadable = meta.downloadable,
                                        enableSavePosition = meta.enableSavePosition,
                                        lastUpdated = meta.lastUpdated,
                                        renderer = renderer,
                                        pdfUri = loadingState.data,
                                        downloadUrl = meta.pdfUrl
                                    ).apply { setup() }
                                }
                                // A non-null exception on the cached response becomes an ErrorType
                                // sent along with the loaded pages, so the book still opens while
                                // the problem is reported; without an exception the error type is
                                // null.
                                val errorType = cachedResponse.exception?.let { throwable ->
                                    ErrorType.fromNetWorkError(throwable)
                                }
                                Loaded(bookPagesData, errorType)
                            }
                            is BookDataLoadingState.Loading -> Loading(loadingState.progress)
                        }
                    }.catch { error -> emit(Error(error)) }
                }
                is BookImageListPageMetaData -> {
                    // Pages are built and their images loaded in BookImageListLoader.
                    flow<BookDataLoadingState<BookImageListPagesData>> { BookImageListLoader(meta, this@BookReaderUseCase, cachedResponse) }
                }
            }
        } catch (error: Exception) {
            // Returning a flow here means callers receive failures through collection rather than
            // as an exception from this call.
            return flow<BookDataLoadingState<Nothing>> { BookLoadErrorEmitter(error) }
        }
    }

    /**
     * Image-list pages go to downloadImagesAsPdf with the whole book, while PDF pages are
     * downloaded under their title from the downloadUrl set when requestBookPages built them.
     */
    suspend fun downloadBook(book: BookPagesData): Flow<BookDataLoadingState<Unit>> {
        return when (val bookRealData = book) {
            is BookImageListPagesData -> {
                downloadRepository.downloadImagesAsPdf(book = bookRealData)
            }
            is BookPdfPagesData -> {
                downloadRepository.downloadPdf(
                    title = bookRealData.title,
                    requestUrl = bookRealData.downloadUrl
                )
            }
        }
    }
}
