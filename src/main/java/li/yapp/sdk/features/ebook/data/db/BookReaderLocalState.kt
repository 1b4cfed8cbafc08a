package li.yapp.sdk.features.ebook.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored reading position of one book. [hash] is the version of the book the position was
 * saved for.
 */
@Entity(tableName = "book_reader_local_state")
data class BookReaderLocalState(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "hash")
    val hash: Long,
    @ColumnInfo(name = "initial_position")
    val initialPosition: Int,
)
