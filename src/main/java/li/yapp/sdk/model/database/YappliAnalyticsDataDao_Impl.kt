/*
 * Runs the analytics queue's SQL through the queryList and executeUpdate helpers, mapping each
 * read row to a YappliAnalyticsData.
 */
package li.yapp.sdk.model.database

import androidx.room.RoomDatabase
import li.yapp.sdk.core.data.db.executeUpdate
import li.yapp.sdk.core.data.db.queryList

/** What Room would generate for [YappliAnalyticsDataDao] (no annotation processor runs here). */
class YappliAnalyticsDataDao_Impl(private val db: RoomDatabase) : YappliAnalyticsDataDao {
    /**
     * As with the barcode history, nullif(?, 0) lets a record with id 0 get a new id from SQLite.
     */
    override suspend fun insert(data: YappliAnalyticsData) = db.executeUpdate(
        "INSERT OR ABORT INTO `yappli_analytics_data` (`id`,`data_json`,`timestamp`) VALUES (nullif(?, 0),?,?)",
        data.id, data.dataJson, data.timestamp,
    )

    /**
     * Lowest ids first, at most limit rows; in SQLite a negative limit returns every row.
     */
    override suspend fun getData(limit: Int) =
        db.queryList("SELECT * FROM yappli_analytics_data ORDER BY id ASC LIMIT :limit", limit) { cursor ->
            YappliAnalyticsData(
                id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                dataJson = cursor.getString(cursor.getColumnIndexOrThrow("data_json")),
                timestamp = cursor.getString(cursor.getColumnIndexOrThrow("timestamp")),
            )
        }

    /**
     * Matches on id alone, so the other fields of data need not match the stored row.
     */
    override suspend fun delete(data: YappliAnalyticsData) =
        db.executeUpdate("DELETE FROM `yappli_analytics_data` WHERE `id` = ?", data.id)

    /**
     * Compares the stamps as text, character by character.
     */
    override suspend fun deleteDataBefore(timestamp: String) =
        db.executeUpdate("DELETE FROM yappli_analytics_data WHERE timestamp < :timestamp", timestamp)
}
