package li.yapp.sdk.features.ebook.domain.entity

import android.graphics.Bitmap
import android.util.LruCache
import android.util.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The pages of a PDF book, each drawn on demand through [onRenderBitmap]. The last
 * [cacheSize] bitmaps drawn are kept, keyed by page and size.
 */
class PdfPages(
    val maxCount: Int,
    private val onRenderBitmap: suspend (index: Int, width: Int, height: Int) -> Bitmap,
    pageSizes: List<Size>,
    cacheSize: Int,
) {
    /**
     * Takes the page sizes of [pageData], so a second set of pages with its own cache can be made
     * for another view of the same book.
     */
    constructor(
        maxCount: Int,
        onRenderBitmap: suspend (index: Int, width: Int, height: Int) -> Bitmap,
        pageData: PdfPages,
        cacheSize: Int,
    ) : this(maxCount, onRenderBitmap, pageData.pages.map { it.size }, cacheSize)

    private val cache = LruCache<String, Bitmap>(cacheSize)

    val pages: List<Page> = List(maxCount) { index -> Page(index, pageSizes[index]) }

    /**
     * Null when there is no page at [index].
     */
    fun getPage(index: Int): Page? = pages.getOrNull(index)

    inner class Page(val index: Int, val size: Size) {
        val aspectRatio: Float
            get() = size.width.toFloat() / size.height

        /**
         * Emits the page drawn to fit [width] x [height]. Nothing is emitted while either side is
         * 0, as before the first layout. With [useCache] false the page is always drawn again and
         * not kept.
         */
        fun bitmap(width: Int, height: Int, useCache: Boolean = true): Flow<Bitmap?> = flow {
            if (width <= 0 || height <= 0) return@flow
            val key = "$index:$width:$height"
            val cached = if (useCache) cache.get(key) else null
            if (cached != null) {
                emit(cached)
                return@flow
            }
            val bitmap = onRenderBitmap(index, width, height)
            if (useCache) cache.put(key, bitmap)
            emit(bitmap)
        }.flowOn(Dispatchers.Default)
    }
}
