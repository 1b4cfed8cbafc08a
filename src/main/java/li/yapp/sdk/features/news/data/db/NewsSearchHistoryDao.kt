package li.yapp.sdk.features.news.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

/**
 * The list is ordered newest first, so its last row is the oldest.
 */
@Dao
interface NewsSearchHistoryDao {
    @Query("SELECT * FROM news_search_history ORDER BY id DESC")
    suspend fun getAll(): List<NewsSearchHistory>

    @Insert
    suspend fun insert(history: NewsSearchHistory)

    @Delete
    suspend fun delete(history: NewsSearchHistory)

    @Query("DELETE FROM news_search_history")
    suspend fun deleteAll()
}
