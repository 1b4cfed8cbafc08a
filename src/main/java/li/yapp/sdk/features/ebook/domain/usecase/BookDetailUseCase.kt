/*
 * Passes a book detail request for a function id and book id straight to BookDetailRepository and
 * returns its Result of cached data unchanged.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.repository.BookDetailRepository

class BookDetailUseCase (private val repository: BookDetailRepository) {
    suspend fun fetchBookDetailJSON(functionId: String, bookId: String): Result<Cacheable<*>> {
        return repository.fetchBookDetailJSON(
            functionId = functionId,
            bookId = bookId,
        )
    }
}
