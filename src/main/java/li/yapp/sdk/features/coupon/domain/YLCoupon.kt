package li.yapp.sdk.features.coupon.domain

import java.util.Date

/**
 * A coupon's state: whether it was used and when, and its period. [remain] is the time left in
 * milliseconds until the end of a coupon that has one (0 otherwise); [lastUsedDate] is in
 * milliseconds since the epoch, 0 when never used.
 */
class YLCoupon(
    val id: String,
    var used: Boolean,
    val remain: Long,
    lastUsedDate: Long,
    private val available: Boolean,
    val type: Type = Type.NORMAL,
    /** The end of the period as shown in lists; null when the coupon has no end. */
    val expiredMessage: String? = null,
    private val ended: Boolean = false,
) {
    /** How the end of the period is shown. */
    enum class Type {
        /** No end. */
        NORMAL,

        /** The end is shown as a date. */
        LIMIT,

        /** The end is shown as the time left, counting down. */
        REMAIN,
    }

    /** When the coupon was last used; null when never. */
    var lastusedDate: Date? = if (lastUsedDate > 0L) Date(lastUsedDate) else null

    val lastUsedDate: Long
        get() = lastusedDate?.time ?: 0L

    val isUsed: Boolean
        get() = used

    /** The period has begun. */
    fun isAvailable(): Boolean = available

    /** The period is over. */
    fun isEnd(): Boolean = ended

    override fun toString(): String =
        "YLCoupon(id=$id, used=$used, remain=$remain, lastusedDate=$lastusedDate, type=$type, available=$available, ended=$ended)"
}
