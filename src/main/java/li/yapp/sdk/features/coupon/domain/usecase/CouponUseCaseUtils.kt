package li.yapp.sdk.features.coupon.domain.usecase

import java.util.Date

/**
 * Rules shared by the coupon list and details.
 */
object CouponUseCaseUtils {
    /**
     * Whether a running countdown shows the time it has left: only when the countdown screen has
     * something to show (an image or a title) and the countdown is bounded, by its own length
     * ([limitationSec] other than -1) or by the coupon's [expiration].
     */
    fun needCountDownRemain(
        hasCountdownImage: Boolean,
        hasCountdownTitle: Boolean,
        limitationSec: Int,
        expiration: Date?,
    ): Boolean = (hasCountdownImage || hasCountdownTitle) && (limitationSec != -1 || expiration != null)
}
