package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.flow.first

/**
 * What the review dialog's triggers count: the days the app was used, when a coupon was last
 * used, whether the dialog has been shown, and the setting these were counted for.
 */
class ReviewDataStoreDataSource(
    private val dataStore: DataStore<ReviewData>
) {
    constructor(context: Context) : this(
        JsonDataStoreSerializer.dataStore(
            context,
            "review_datastore",
            JsonDataStoreSerializer(ReviewData(), ReviewData::class.java)
        )
    )

    suspend fun read(): ReviewData = dataStore.data.first()

    /** Replaces the stored value with what [transform] makes of it, in one atomic step. */
    suspend fun update(transform: (ReviewData) -> ReviewData) {
        dataStore.updateData { transform(it) }
    }

    /**
     * The stored value. [lastActiveDate] is a "yyyy-MM-dd" day and [couponUsedTime] milliseconds
     * since the epoch, 0 for never.
     */
    data class ReviewData(
        @SerializedName("settingKey")
        val settingKey: String = "",
        @SerializedName("activeDayCount")
        val activeDayCount: Int = 0,
        @SerializedName("lastActiveDate")
        val lastActiveDate: String = "",
        @SerializedName("couponUsedTime")
        val couponUsedTime: Long = 0L,
        @SerializedName("reviewDialogShown")
        val reviewDialogShown: Boolean = false,
    )
}
