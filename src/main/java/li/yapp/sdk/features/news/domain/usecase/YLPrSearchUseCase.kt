package li.yapp.sdk.features.news.domain.usecase

import android.app.Application
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository
import li.yapp.sdk.features.news.data.YLPrSearchRepository
import li.yapp.sdk.features.news.data.api.YLPrSearchJSON

/**
 * The news search: searching, and the keywords searched before.
 */
class YLPrSearchUseCase(
    private val application: Application,
    private val repository: YLPrSearchRepository,
    private val historyRepository: YLPrSearchHistoryRepository,
) {
    /**
     * The keyword is kept in the history before the search runs, whether or not it finds
     * anything; a blank keyword is neither kept nor searched and gives an empty feed.
     */
    suspend fun search(url: String, keyword: String): Result<Cacheable<YLPrSearchJSON>> {
        val trimmed = keyword.trim()
        if (trimmed.isEmpty()) {
            return Result.success(Cacheable(YLPrSearchJSON()))
        }
        historyRepository.save(trimmed)
        return repository.search(url, trimmed)
    }

    /**
     * Newest first.
     */
    suspend fun getHistory(): List<String> = historyRepository.getKeywords()

    suspend fun deleteHistory() {
        historyRepository.deleteAll()
    }
}
