package li.yapp.sdk.features.news.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One keyword searched in the news search screen; a larger [id] is newer.
 */
@Entity(tableName = "news_search_history")
data class NewsSearchHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val keyword: String,
)
