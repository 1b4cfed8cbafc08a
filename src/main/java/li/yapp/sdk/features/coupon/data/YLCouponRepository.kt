package li.yapp.sdk.features.coupon.data

import java.util.Date
import app.coupon.continuation.CouponRepositoryBuildCouponContinuation
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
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
    @JvmField
    internal val couponBuilder = CouponBuilder(couponManager)

    suspend fun reloadData(url: String): Result<Cacheable<YLCouponJSON>> =
        runCatchingRequest { remoteDataSource.requestLayout(url) }

    /** The coupon of [entry] at the server's time [updatedDate]. */
    suspend fun getCoupon(entry: YLCouponJSON.Entry, updatedDate: Date): YLCoupon = coroutineScope(
        CouponRepositoryBuildCouponContinuation(this, entry, updatedDate, null) as suspend CoroutineScope.() -> YLCoupon
    )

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
