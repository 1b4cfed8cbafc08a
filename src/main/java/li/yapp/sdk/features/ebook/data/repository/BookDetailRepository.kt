package li.yapp.sdk.features.ebook.data.repository

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.datasource.BookDetailRemoteDataSource

class BookDetailRepository(
    private val remoteDataSource: BookDetailRemoteDataSource
) {

    suspend fun fetchBookDetailJSON(
        functionId: String,
        bookId: String
    ): Result<Cacheable<*>> {
        // runCatching turns any exception from the data source, cancellation included, into a
        // failed Result instead of throwing it.
        val result = kotlin.runCatching { remoteDataSource.fetchBookDetailJSON(functionId, bookId) }
        return result
    }
}
