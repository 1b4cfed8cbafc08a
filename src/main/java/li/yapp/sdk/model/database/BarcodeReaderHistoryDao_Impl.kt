/*
 * Runs the same SQL as the interface through the queryList and executeUpdate helpers, turning each
 * result row into a YLBarcodeReaderHistory with history.
 */
package li.yapp.sdk.model.database

import android.database.Cursor
import androidx.room.RoomDatabase
import li.yapp.sdk.core.data.db.executeUpdate
import li.yapp.sdk.core.data.db.queryList

/** What Room would generate for [BarcodeReaderHistoryDao] (no annotation processor runs here). */
class BarcodeReaderHistoryDao_Impl(private val db: RoomDatabase) : BarcodeReaderHistoryDao {
    override suspend fun getAll() =
        db.queryList("SELECT * FROM barcode_reader_history ORDER BY id DESC", row = ::history)

    override suspend fun get(completion: String) = db.queryList(
        "SELECT * FROM barcode_reader_history WHERE completion = :completion ORDER BY id DESC",
        completion, row = ::history,
    )

    /**
     * nullif(?, 0) turns the default id 0 into NULL so SQLite picks the next id. A nonzero id such
     * as 5 is stored as is, and if row 5 exists, OR ABORT makes the insert fail.
     */
    override suspend fun save(history: YLBarcodeReaderHistory) = db.executeUpdate(
        "INSERT OR ABORT INTO `barcode_reader_history` (`id`,`completion`,`result`) VALUES (nullif(?, 0),?,?)",
        history.id, history.completion, history.result,
    )

    override suspend fun delete(id: Int) = db.executeUpdate("DELETE FROM barcode_reader_history WHERE id = :id", id)

    override suspend fun deleteAll() = db.executeUpdate("DELETE FROM barcode_reader_history")

    /**
     * getColumnIndexOrThrow throws when a column is missing from the result, so both queries must
     * select all three columns.
     */
    private fun history(cursor: Cursor) = YLBarcodeReaderHistory(
        id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
        completion = cursor.getString(cursor.getColumnIndexOrThrow("completion")),
        result = cursor.getString(cursor.getColumnIndexOrThrow("result")),
    )
}
