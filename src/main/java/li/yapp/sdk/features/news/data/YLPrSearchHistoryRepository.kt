package li.yapp.sdk.features.news.data

/**
 * The keywords searched in the news search screen.
 */
class YLPrSearchHistoryRepository(
    private val localDataSource: YLPrSearchHistoryLocalDataSource
) {
    /**
     * Newest first.
     */
    suspend fun getKeywords(): List<String> {
        return localDataSource.getAll().map { it.keyword }
    }

    suspend fun save(keyword: String) {
        localDataSource.save(keyword)
    }

    suspend fun deleteAll() {
        localDataSource.deleteAll()
    }
}
