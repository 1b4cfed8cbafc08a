package li.yapp.sdk.features.ebook.data.repository

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.datasource.BookDetailRemoteDataSource
import kotlin.coroutines.cancellation.CancellationException

class BookDetailRepository(
    private val remoteDataSource: BookDetailRemoteDataSource
) {

    suspend fun fetchBookDetailJSON(
        functionId: String,
        bookId: String
    ): Result<Cacheable<*>> {
        // runCatching turns any exception from the data source into a failed Result instead of
        // throwing it; cancellation is rethrown so the caller stops.
        val result = kotlin.runCatching { remoteDataSource.fetchBookDetailJSON(functionId, bookId) }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }
}
