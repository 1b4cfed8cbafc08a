package li.yapp.sdk.features.ebook.data.datasource

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.ebook.data.api.YLBookJSON

/**
 * Errors from the request are not caught here. They reach the repository.
 */
class BookRemoteDataSource(private val service: YLService) {
    suspend fun fetchBookLayout(url: String): Cacheable<YLBookJSON> {
        return service.getBookJSON(url).cacheableData()
    }
}
