/*
 * Room access to the barcode reader history table: read all rows or those for one completion, add
 * a row, and delete one row or all of them.
 */
package li.yapp.sdk.model.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * Both lists are ordered newest first, so the last row is the oldest.
 */
@Dao
interface BarcodeReaderHistoryDao {
    @Query("SELECT * FROM barcode_reader_history ORDER BY id DESC")
    suspend fun getAll(): List<YLBarcodeReaderHistory>

    @Query("SELECT * FROM barcode_reader_history WHERE completion = :completion ORDER BY id DESC")
    suspend fun get(completion: String): List<YLBarcodeReaderHistory>

    @Insert
    suspend fun save(history: YLBarcodeReaderHistory)

    /**
     * An id with no row deletes nothing and raises no error.
     */
    @Query("DELETE FROM barcode_reader_history WHERE id = :id")
    suspend fun delete(id: Int)

    @Query("DELETE FROM barcode_reader_history")
    suspend fun deleteAll()
}
