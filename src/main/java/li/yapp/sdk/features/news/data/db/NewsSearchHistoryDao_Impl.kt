/*
 * Implements the search history DAO with hand-written SQL over the Room database. Reads map each
 * cursor row to a NewsSearchHistory by column name and throw if a column is missing. Writes run as
 * update statements.
 */
package li.yapp.sdk.features.news.data.db

import androidx.room.RoomDatabase
import li.yapp.sdk.core.data.db.executeUpdate
import li.yapp.sdk.core.data.db.queryList

/** What Room would generate for [NewsSearchHistoryDao] (no annotation processor runs here). */
class NewsSearchHistoryDao_Impl(private val db: RoomDatabase) : NewsSearchHistoryDao {
    override suspend fun getAll() = db.queryList("SELECT * FROM news_search_history ORDER BY id DESC") { cursor ->
        NewsSearchHistory(
            id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
            keyword = cursor.getString(cursor.getColumnIndexOrThrow("keyword")),
        )
    }

    /**
     * nullif turns the default id 0 into NULL so that the database assigns a new id, and with OR
     * ABORT an insert whose nonzero id already exists fails with an error.
     */
    override suspend fun insert(history: NewsSearchHistory) = db.executeUpdate(
        "INSERT OR ABORT INTO `news_search_history` (`id`,`keyword`) VALUES (nullif(?, 0),?)",
        history.id, history.keyword,
    )

    /**
     * The row is matched by id alone, so the keyword stored in the object is ignored.
     */
    override suspend fun delete(history: NewsSearchHistory) =
        db.executeUpdate("DELETE FROM `news_search_history` WHERE `id` = ?", history.id)

    override suspend fun deleteAll() = db.executeUpdate("DELETE FROM news_search_history")
}
