package li.yapp.sdk.features.telretor.data

import li.yapp.sdk.features.telretor.data.db.SearchBarHistory
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao

/**
 * Search bar keywords kept per url, newest first.
 */
class SearchBarHistoryLocalDataSource(
    private val dao: SearchBarHistoryDao
) {
    companion object {
        /** Rows kept over all urls together; the oldest row makes room for a new one. */
        const val MAX_RECORD_COUNT = 100
    }

    suspend fun getAllByUrl(url: String): List<SearchBarHistory> {
        return dao.getAllByUrl(url)
    }

    /**
     * A keyword already saved for the url is moved to the top instead of being stored twice.
     */
    suspend fun save(url: String, keyword: String) {
        val same = dao.getAllByUrlAndKeyword(url, keyword)
        if (same.isNotEmpty()) {
            same.forEach { dao.delete(it) }
        } else if (dao.getRecordCount() >= MAX_RECORD_COUNT) {
            dao.deleteOldest()
        }
        dao.insert(SearchBarHistory(url = url, keyword = keyword))
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
}
