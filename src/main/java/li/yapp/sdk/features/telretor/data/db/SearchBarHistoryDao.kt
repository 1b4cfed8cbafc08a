package li.yapp.sdk.features.telretor.data.db

interface SearchBarHistoryDao {
    suspend fun getAllByUrl(url: String): List<SearchBarHistory>

    suspend fun getAllByUrlAndKeyword(url: String, keyword: String): List<SearchBarHistory>

    /**
     * Takes no url, so the count covers the history of every url together.
     */
    suspend fun getRecordCount(): Int

    suspend fun delete(searchBarHistory: SearchBarHistory)

    suspend fun insert(searchBarHistory: SearchBarHistory)

    suspend fun deleteOldest()

    suspend fun deleteAll()
}
