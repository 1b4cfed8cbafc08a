package li.yapp.sdk.features.news.data

import li.yapp.sdk.features.news.data.db.NewsSearchHistory
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao

/**
 * News search keywords, newest first, at most [MAX_COUNT] of them.
 */
class YLPrSearchHistoryLocalDataSource(
    private val dao: NewsSearchHistoryDao
) {
    companion object {
        const val MAX_COUNT = 20
    }

    suspend fun getAll(): List<NewsSearchHistory> {
        return dao.getAll()
    }

    /**
     * A keyword searched before is moved to the top instead of being stored twice; otherwise the
     * oldest rows make room for it.
     */
    suspend fun save(keyword: String) {
        val all = dao.getAll()
        val same = all.filter { it.keyword == keyword }
        same.forEach { dao.delete(it) }
        (all - same.toSet()).drop(MAX_COUNT - 1).forEach { dao.delete(it) }
        dao.insert(NewsSearchHistory(keyword = keyword))
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
}
