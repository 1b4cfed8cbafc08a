/*
 * Runs the DAO's three statements against the database through the queryList and executeUpdate
 * helpers, mapping each cursor row to a BookReaderLocalState by column name.
 */
package li.yapp.sdk.features.ebook.data.db

import androidx.room.RoomDatabase
import li.yapp.sdk.core.data.db.executeUpdate
import li.yapp.sdk.core.data.db.queryList

/** What Room would generate for [BookReaderLocalStateDao] (no annotation processor runs here). */
class BookReaderLocalStateDao_Impl(private val db: RoomDatabase) : BookReaderLocalStateDao {
    /**
     * Every returned row is mapped and the first is kept; LIMIT 1 allows at most one, and an
     * unknown id gives null.
     */
    override suspend fun findById(id: String) =
        db.queryList("SELECT * FROM book_reader_local_state WHERE id = :id LIMIT 1", id) { cursor ->
            BookReaderLocalState(
                id = cursor.getString(cursor.getColumnIndexOrThrow("id")),
                hash = cursor.getLong(cursor.getColumnIndexOrThrow("hash")),
                initialPosition = cursor.getInt(cursor.getColumnIndexOrThrow("initial_position")),
            )
        }.firstOrNull()

    /**
     * OR ABORT: inserting an id that already has a row stops at the primary key instead of
     * replacing the row, so a stored book must go through update.
     */
    override suspend fun insert(localState: BookReaderLocalState) = db.executeUpdate(
        "INSERT OR ABORT INTO `book_reader_local_state` (`id`,`hash`,`initial_position`) VALUES (?,?,?)",
        localState.id, localState.hash, localState.initialPosition,
    )

    /**
     * The id is bound twice, as the new value and in WHERE, so the row keeps its key; an id
     * without a row changes nothing.
     */
    override suspend fun update(localState: BookReaderLocalState) = db.executeUpdate(
        "UPDATE OR ABORT `book_reader_local_state` SET `id` = ?,`hash` = ?,`initial_position` = ? WHERE `id` = ?",
        localState.id, localState.hash, localState.initialPosition, localState.id,
    )
}
