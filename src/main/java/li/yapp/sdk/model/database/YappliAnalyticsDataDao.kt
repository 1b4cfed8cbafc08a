package li.yapp.sdk.model.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface YappliAnalyticsDataDao {
    @Insert
    suspend fun insert(data: YappliAnalyticsData)

    /**
     * The oldest records first, at most [limit] of them.
     */
    @Query("SELECT * FROM yappli_analytics_data ORDER BY id ASC LIMIT :limit")
    suspend fun getData(limit: Int): List<YappliAnalyticsData>

    @Delete
    suspend fun delete(data: YappliAnalyticsData)

    /**
     * Deletes the records stamped before [timestamp], which has the same format as
     * [YappliAnalyticsData.timestamp].
     */
    @Query("DELETE FROM yappli_analytics_data WHERE timestamp < :timestamp")
    suspend fun deleteDataBefore(timestamp: String)
}
