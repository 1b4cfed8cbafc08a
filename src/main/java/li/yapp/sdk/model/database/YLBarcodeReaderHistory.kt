package li.yapp.sdk.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One barcode reader result. [completion] is the MD5 of the completion URL the reader was opened
 * with, and [result] the value it read; [id] grows with each insert, so a larger id is newer.
 */
@Entity(tableName = "barcode_reader_history")
data class YLBarcodeReaderHistory(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "completion")
    val completion: String,
    @ColumnInfo(name = "result")
    val result: String,
)
