package li.yapp.sdk.features.news.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.news.data.api.YLPrSearchJSON

/**
 * Searches the news of one news screen.
 */
class YLPrSearchRepository(
    private val service: YLService,
) {
    /**
     * [url] is the search address the news screen gives; any exception becomes a failed Result.
     */
    suspend fun search(url: String, keyword: String): Result<Cacheable<YLPrSearchJSON>> = runCatching {
        service.searchNews(url, keyword).cacheableData()
    }
}
