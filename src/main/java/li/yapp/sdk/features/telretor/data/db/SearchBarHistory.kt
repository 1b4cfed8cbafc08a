package li.yapp.sdk.features.telretor.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved search keyword, together with the url it was searched on.
 */
@Entity(tableName = "search_bar_history")
data class SearchBarHistory (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val url: String,
    val keyword: String
)
