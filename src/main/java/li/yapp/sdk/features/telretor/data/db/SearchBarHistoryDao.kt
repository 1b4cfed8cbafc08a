/*
 * Room DAO over the search-bar history table. It reads one url's history newest first, using
 * descending id as insertion order. It can find exact url and keyword matches and count every row.
 * It can also insert or delete single entries, drop the oldest entry or clear the table, so
 * callers can cap its size with getRecordCount and deleteOldest.
 */
package li.yapp.sdk.features.telretor.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface SearchBarHistoryDao {
    @Query("SELECT * FROM search_bar_history WHERE url = :url ORDER BY id DESC")
    suspend fun getAllByUrl(url: String): List<SearchBarHistory>

    @Query("SELECT * FROM search_bar_history WHERE url = :url AND keyword = :keyword")
    suspend fun getAllByUrlAndKeyword(url: String, keyword: String): List<SearchBarHistory>

    @Query("SELECT COUNT(*) FROM search_bar_history")
    suspend fun getRecordCount(): Int

    @Delete
    suspend fun delete(searchBarHistory: SearchBarHistory)

    @Insert
    suspend fun insert(searchBarHistory: SearchBarHistory)

    @Query("DELETE FROM search_bar_history WHERE id = (SELECT MIN(id) FROM search_bar_history)")
    suspend fun deleteOldest()

    @Query("DELETE FROM search_bar_history")
    suspend fun deleteAll()
}
