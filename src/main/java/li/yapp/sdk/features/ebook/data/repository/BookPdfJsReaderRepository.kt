/*
 * Takes the query string off a PDF.js reader URL, splits it into key/value pairs and passes both
 * the full URL and those pairs to the preview data source on the Default dispatcher.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData

class BookPdfJsReaderRepository(private val dataSource: BookPreviewRemoteDataSource) {

    private fun generateUtmParam(source: String): List<Pair<String, String>> {
        val utmParams = mutableListOf<Pair<String, String>>()
        // Every "?" is removed, not only the leading one, so "a=1&b=2" yields the pairs (a,1) and
        // (b,2).
        source.replace("?", "").trim().split("&").forEach { utmKey ->
            if (utmKey.contains("=")) {
                // A value holding a further "=" is cut there, so "k=x=y" keeps only (k,x).
                val keyValues = utmKey.split("=")
                //formatがおかしい場合は無視する
                if (keyValues.size >= 2 && keyValues[0].isNotEmpty() && keyValues[1].isNotEmpty()) {
                    utmParams.add(Pair(keyValues[0], keyValues[1]))
                }
            }
        }
        return utmParams
    }

    @SuppressLint("CheckResult")
    suspend fun requestBookDataForPdfJs(
        url: String
    ): Cacheable<PdfJsData> = withContext(Dispatchers.Default) {
        // A URL without "?" gives an empty source and so no pairs.
        val utmParams = generateUtmParam(url.substringAfter("?", ""))
        dataSource.requestPdfJsData(url, utmParams)
    }
}
