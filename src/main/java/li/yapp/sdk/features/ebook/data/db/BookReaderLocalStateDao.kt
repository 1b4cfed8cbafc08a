/*
 * Declares the Room statements for stored reading positions: at most one row per book id, read as
 * null when absent, inserted once, then updated in place.
 */
package li.yapp.sdk.features.ebook.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface BookReaderLocalStateDao {
    @Query("SELECT * FROM book_reader_local_state WHERE id = :id LIMIT 1")
    suspend fun findById(id: String): BookReaderLocalState?

    @Insert
    suspend fun insert(localState: BookReaderLocalState)

    @Update
    suspend fun update(localState: BookReaderLocalState)
}
