package li.yapp.sdk.features.ebook.data.datasource

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON

/**
 * Errors from the request are not caught here. They reach the repository.
 */
class BookDetailRemoteDataSource(private val service: YLService) {
    suspend fun fetchBookDetailJSON(functionId: String, bookId: String): Cacheable<YLBookDetailJSON> {
        return service.getBookDetailJSON(functionId, bookId).cacheableData()
    }
}
