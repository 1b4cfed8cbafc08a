/*
 * Runs the search-history queries on the search_bar_history table by hand, mapping every row
 * through history(). Newest and oldest are judged only by id: the largest id counts as newest, the
 * smallest as oldest.
 */
package li.yapp.sdk.features.telretor.data.db

import android.database.Cursor
import androidx.room.RoomDatabase
import li.yapp.sdk.core.data.db.executeUpdate
import li.yapp.sdk.core.data.db.queryList

/** What Room would generate for [SearchBarHistoryDao] (no annotation processor runs here). */
class SearchBarHistoryDao_Impl(private val db: RoomDatabase) : SearchBarHistoryDao {
    /**
     * Newest first, by descending id.
     */
    override suspend fun getAllByUrl(url: String) =
        db.queryList("SELECT * FROM search_bar_history WHERE url = :url ORDER BY id DESC", url, row = ::history)

    override suspend fun getAllByUrlAndKeyword(url: String, keyword: String) = db.queryList(
        "SELECT * FROM search_bar_history WHERE url = :url AND keyword = :keyword",
        url, keyword, row = ::history,
    )

    /**
     * COUNT(*) always returns exactly one row, so first() finds a value even when the table is
     * empty.
     */
    override suspend fun getRecordCount() =
        db.queryList("SELECT COUNT(*) FROM search_bar_history") { it.getInt(0) }.first()

    override suspend fun delete(searchBarHistory: SearchBarHistory) =
        db.executeUpdate("DELETE FROM `search_bar_history` WHERE `id` = ?", searchBarHistory.id)

    /**
     * An id of 0 is written as NULL, so the database picks the id.
     */
    override suspend fun insert(searchBarHistory: SearchBarHistory) = db.executeUpdate(
        "INSERT OR ABORT INTO `search_bar_history` (`id`,`url`,`keyword`) VALUES (nullif(?, 0),?,?)",
        searchBarHistory.id, searchBarHistory.url, searchBarHistory.keyword,
    )

    /**
     * Removes the single row with the smallest id; on an empty table nothing matches.
     */
    override suspend fun deleteOldest() =
        db.executeUpdate("DELETE FROM search_bar_history WHERE id = (SELECT MIN(id) FROM search_bar_history)")

    override suspend fun deleteAll() = db.executeUpdate("DELETE FROM search_bar_history")

    /**
     * getColumnIndexOrThrow throws if the query result has no column of that name.
     */
    private fun history(cursor: Cursor) = SearchBarHistory(
        id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
        url = cursor.getString(cursor.getColumnIndexOrThrow("url")),
        keyword = cursor.getString(cursor.getColumnIndexOrThrow("keyword")),
    )
}
