/*
 * Builds a PDF from the book's page images and writes it into a uniquely named Downloads file,
 * reporting progress to the collector. It emits Loading(0), forwards each progress value from
 * createPdfDocument as another Loading state, and emits Loading(100) then Loaded(Unit) after the
 * write block returns.
 */
package app.dispatch

import java.io.FileOutputStream
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository
import li.yapp.sdk.features.ebook.data.repository.util.BookFileUtil
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData

/** PDF download: render pages to a PdfDocument, write to a unique Downloads file. */
internal suspend fun BookPdfDownloader(
    repository: BookDownloadRepository,
    data: BookImageListPagesData,
    collector: FlowCollector<BookDataLoadingState<Unit>>,
) {
    collector.emit(BookDataLoadingState.Loading(0))
    val context = repository.context
    BookFileUtil.createDownloadUniquePdfFile(
        context,
        data.title,
    ) { outputUri ->
        val pdfDocument = repository.createPdfDocument(data) { progress ->
            collector.emit(BookDataLoadingState.Loading(progress))
        }
        try {
            // If openFileDescriptor returns null, nothing is written, yet the final loaded states
            // still follow.
            context.contentResolver.openFileDescriptor(outputUri, "w")?.use { parcelFileDescriptor ->
                pdfDocument.writeTo(FileOutputStream(parcelFileDescriptor.fileDescriptor))
            }
        } finally {
            // This runs even when opening or writing the descriptor throws, so the document is
            // closed on both paths.
            pdfDocument.close()
        }
    }
    collector.emit(BookDataLoadingState.Loading(100))
    collector.emit(BookDataLoadingState.Loaded(Unit))
}
