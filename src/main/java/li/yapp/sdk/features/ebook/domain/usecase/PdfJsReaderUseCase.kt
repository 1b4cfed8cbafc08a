/*
 * Requests PDF.js book data for a URL through BookPdfJsReaderRepository, wrapping the call in
 * runCatching so that anything thrown becomes a failed Result.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository

class PdfJsReaderUseCase(
    private val repository: BookPdfJsReaderRepository
) {
    suspend fun requestBookPages(requestUrl: String): Result<Cacheable<*>> {
        return kotlin.runCatching { repository.requestBookDataForPdfJs(requestUrl) }
    }
}
