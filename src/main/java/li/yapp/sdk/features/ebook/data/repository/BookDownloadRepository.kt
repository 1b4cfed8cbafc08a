package li.yapp.sdk.features.ebook.data.repository

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfDocument
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import app.dispatch.BookPdfDownloader
import app.dispatch.DownloadProgressPoller
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData

class BookDownloadRepository(
    internal val context: Context,
    internal val downloadManager: DownloadManager,
    private val imageLoader: ImageLoader
) {

    /**
     * Hardware bitmaps are turned off in the request so the loaded image can be drawn onto the PDF
     * page's software canvas.
     */
    internal suspend fun createPdfDocument(data: BookImageListPagesData, onProress: suspend (Int) -> Unit): PdfDocument = PdfDocument().apply {
        data.pageData.forEachIndexed { index, page ->
            // loading图片
            val imageRequest = ImageRequest.Builder(context)
                .data(page.imageUrl)
                .memoryCacheKey(page.imageUrl)
                .size(page.width, page.height)
                .allowHardware(false)
                .diskCacheKey(page.imageUrl)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()
            // If a page has no drawable, it is skipped: no PDF page is added and no progress is
            // reported for it, so the last value can fall short of 100.
            val loadImage = imageLoader.execute(imageRequest).drawable.takeIf { it != null } ?: return@forEachIndexed
            val width = loadImage.intrinsicWidth
            val height = loadImage.intrinsicHeight
            val bitmap = when (loadImage) {
                is BitmapDrawable -> {
                    // If it's already a bitmap (most likely scenario), don't scale it.
                    val bitmap = requireNotNull(loadImage.bitmap) { "bitmap is null"}
                    when {
                        width == bitmap.width && height == bitmap.height -> bitmap
                        else -> bitmap.scale(width, height)
                    }
                }
                else -> {
                    // If it's not a bitmap, we will render it into one.
                    val bounds = Rect(loadImage.bounds)
                    createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                        // Render the image. The result will be in bitmap.
                        loadImage.setBounds(0, 0, width, height)
                        loadImage.draw(Canvas(this))
                        // The drawable's original bounds are put back so it is left as it was
                        // given.
                        loadImage.bounds = bounds // reset bounds when done
                    }
                }
            }
            // The page size comes from the page data, not the bitmap. The bitmap is drawn at the
            // origin without scaling, so a larger bitmap is cut off and a smaller one leaves blank
            // space.
            val pageInfo = PdfDocument.PageInfo.Builder(page.width, page.height, index).create()
            // draw bitmap
            val pdfPage = startPage(pageInfo)
            pdfPage.canvas.drawBitmap(bitmap, 0f, 0f, Paint())
            finishPage(pdfPage)
            // This uses integer percent after each page. With 3 pages it reports 33, 66, 100.
            val currentProgress = ((index + 1) * 100) / data.pageData.size
            onProress(currentProgress)
        }
    }

    /**
     * flowOn moves image loading and PDF drawing onto the IO dispatcher. The callback emits from
     * the same coroutine that collects the flow. The document is written to a new PDF file in
     * Downloads named after the book.
     */
    suspend fun downloadImagesAsPdf(book: BookImageListPagesData): Flow<BookDataLoadingState<Unit>> = flow {
        BookPdfDownloader(this@BookDownloadRepository, book, this)
    }.flowOn(Dispatchers.IO)

    /**
     * The file is saved in Downloads under the book's title. The flow ends with Loading(100) and
     * Loaded once the download manager reports success, or with Error when it reports failure.
     */
    suspend fun downloadPdf(title: String, requestUrl: String): Flow<BookDataLoadingState<Unit>> = flow {
        DownloadProgressPoller(requestUrl, title, this@BookDownloadRepository, this)
    }

    companion object
}
