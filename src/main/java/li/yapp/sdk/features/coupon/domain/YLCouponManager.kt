package li.yapp.sdk.features.coupon.domain

import android.content.Context
import android.content.SharedPreferences
import java.util.Date
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Keeps on the device which coupons were used and when, so a used coupon stays marked as used
 * whatever the server answers.
 */
class YLCouponManager @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isUsed(couponId: String): Boolean = getLastUsedDate(couponId) > 0L

    /** When [couponId] was last used, in milliseconds since the epoch; 0 when never. */
    fun getLastUsedDate(couponId: String): Long = preferences.getLong(couponId, 0L)

    fun setUsed(couponId: String, date: Date = Date()) {
        preferences.edit().putLong(couponId, date.time).apply()
    }

    /** Forgets that [couponId] was used. */
    fun clearUsed(couponId: String) {
        preferences.edit().remove(couponId).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "YLCouponManager"
    }
}
