package li.yapp.sdk.features.telretor.data

/**
 * The search bar history of the free-layout pages.
 */
class SearchBarHistoryRepository(
    private val localDataSource: SearchBarHistoryLocalDataSource
) {
    /**
     * The keywords searched on [url], newest first.
     */
    suspend fun getHistory(url: String): List<String> {
        return localDataSource.getAllByUrl(url).map { it.keyword }
    }

    suspend fun save(url: String, keyword: String) {
        localDataSource.save(url, keyword)
    }

    suspend fun deleteAll() {
        localDataSource.deleteAll()
    }
}
