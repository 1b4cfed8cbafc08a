package li.yapp.sdk.features.coupon.data

import java.text.SimpleDateFormat
import java.util.Date
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponManager

/**
 * Makes [YLCoupon]s from the server's coupon data and the uses kept on the device. The server's time
 * ([now], the feed's updated date) decides whether the period has begun or ended, and the time left.
 */
internal class CouponBuilder(
    private val couponManager: YLCouponManager,
) {
    fun buildCoupon(
        id: String,
        startDate: Date?,
        endDate: Date?,
        expirationType: String,
        now: Date,
    ): YLCoupon {
        val lastUsedDate = couponManager.getLastUsedDate(id)
        val type = when {
            endDate == null -> YLCoupon.Type.NORMAL
            expirationType == YLCouponJSON.EXPIRATION_REMAIN -> YLCoupon.Type.REMAIN
            else -> YLCoupon.Type.LIMIT
        }
        val remain = endDate?.let { (it.time - now.time).coerceAtLeast(0L) } ?: 0L
        return YLCoupon(
            id = id,
            used = lastUsedDate > 0L,
            remain = remain,
            lastUsedDate = lastUsedDate,
            available = startDate == null || !startDate.after(now),
            type = type,
            expiredMessage = endDate?.let { SimpleDateFormat(EXPIRATION_DATE_PATTERN).format(it) },
            ended = endDate != null && !endDate.after(now),
        )
    }

    /** The coupon of a list's [entry]. */
    fun buildCoupon(entry: YLCouponJSON.Entry, now: Date): YLCoupon =
        buildCoupon(entry.id, entry.startDate, entry.endDate, entry.expirationType, now)

    /** The coupon of a detail's [feed]. */
    fun buildCoupon(feed: YLCouponDetailJSON.Feed, now: Date): YLCoupon =
        buildCoupon(feed.id, feed.startDate, feed.endDate, feed.expirationType, now)

    /** Called before each build; each coupon is made from its arguments alone, so nothing is kept to clear. */
    fun clear() = Unit

    companion object {
        private const val EXPIRATION_DATE_PATTERN = "yyyy/MM/dd HH:mm"
    }
}
