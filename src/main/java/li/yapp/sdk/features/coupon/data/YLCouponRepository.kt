package li.yapp.sdk.features.coupon.data

import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponManager

/**
 * Coupon lists, and the coupons' use: kept on the device first, then sent to the server.
 */
class YLCouponRepository @Inject constructor(
    private val remoteDataSource: YLCouponRemoteDataSource,
    private val couponManager: YLCouponManager,
) {
    private val couponBuilder = CouponBuilder(couponManager)

    suspend fun reloadData(url: String): Result<Cacheable<YLCouponJSON>> =
        runCatchingRequest { remoteDataSource.requestLayout(url) }

    /** The coupon of [entry] at the server's time [updatedDate]. */
    fun getCoupon(entry: YLCouponJSON.Entry, updatedDate: Date): YLCoupon =
        couponBuilder.buildCoupon(entry.id, entry.startDate, entry.endDate, entry.expirationType, updatedDate)

    suspend fun useCoupon(couponId: String): Result<Unit> {
        couponManager.setUsed(couponId)
        return runCatchingRequest { remoteDataSource.useCoupon(couponId) }
    }
}

/** [block]'s value, or its failure; cancellation is not caught. */
internal suspend fun <T> runCatchingRequest(block: suspend () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
