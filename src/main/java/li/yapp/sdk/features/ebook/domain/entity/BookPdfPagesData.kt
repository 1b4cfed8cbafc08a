package li.yapp.sdk.features.ebook.domain.entity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.Size
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A book whose pages are one PDF file, cached at [pdfUri] and opened with [renderer].
 * [downloadUrl] is where the file can be downloaded from. [setup] must run before the pages are
 * read.
 */
class BookPdfPagesData(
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
    val renderer: PdfRenderer,
    val pdfUri: Uri,
    val downloadUrl: String,
) : BookPagesData() {

    /**
     * PdfRenderer allows only one open page at a time, so every page access takes this lock.
     */
    private val renderLock = Mutex()
    private var pageSizes: List<Size> = emptyList()

    lateinit var pageData: PdfPages
        private set

    override val pageCount: Int
        get() = renderer.pageCount

    /**
     * Reads the size of every page once and builds [pageData] from them.
     */
    fun setup() {
        pageSizes = List(renderer.pageCount) { index ->
            renderer.openPage(index).use { page -> Size(page.width, page.height) }
        }
        pageData = PdfPages(pageSizes.size, ::getPageBitmap, pageSizes, PAGE_CACHE_SIZE)
    }

    /**
     * The page's size in PDF points.
     */
    fun getPageSize(index: Int): Size = pageSizes[index]

    /**
     * Renders the page as large as fits in [width] x [height] while keeping its aspect ratio, on a
     * white background. A 600x800 page asked for at 100x100 gives a 75x100 bitmap.
     */
    suspend fun getPageBitmap(index: Int, width: Int, height: Int): Bitmap = renderLock.withLock {
        renderer.openPage(index).use { page ->
            val scale = min(width.toFloat() / page.width, height.toFloat() / page.height)
            val bitmap = Bitmap.createBitmap(
                max(1, (page.width * scale).roundToInt()),
                max(1, (page.height * scale).roundToInt()),
                Bitmap.Config.ARGB_8888
            )
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmap
        }
    }

    companion object {
        /** The reader's pages are full-screen bitmaps, so only a few are kept. */
        private const val PAGE_CACHE_SIZE = 3
    }
}
