package li.yapp.sdk.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One analytics record waiting to be sent: the request data as JSON and the time it was recorded,
 * formatted as "yyyy-MM-dd'T'HH:mm:ssXXX"; within one offset the text order is the time order.
 */
@Entity(tableName = "yappli_analytics_data")
data class YappliAnalyticsData(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "data_json")
    val dataJson: String,
    @ColumnInfo(name = "timestamp")
    val timestamp: String,
)
