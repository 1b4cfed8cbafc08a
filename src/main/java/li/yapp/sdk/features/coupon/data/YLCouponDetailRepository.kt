package li.yapp.sdk.features.coupon.data

import app.coupon.continuation.CouponDetailFeedBuildContinuation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponManager

/**
 * A coupon's details, and its use: kept on the device first, then sent to the server.
 */
class YLCouponDetailRepository @Inject constructor(
    private val remoteDataSource: YLCouponDetailRemoteDataSource,
    private val couponManager: YLCouponManager,
) {
    @JvmField
    internal val couponBuilder = CouponBuilder(couponManager)

    suspend fun reloadData(requestUrl: String): Result<Cacheable<YLCouponDetailJSON>> =
        runCatchingRequest { remoteDataSource.requestLayout(requestUrl) }

    /** The coupon of [feed] at the feed's updated time; a failure when the feed has no id or no updated time. */
    suspend fun getCoupon(feed: YLCouponDetailJSON.Feed): Result<YLCoupon> = try {
        Result.success(
            coroutineScope(CouponDetailFeedBuildContinuation(feed, this, null) as suspend CoroutineScope.() -> YLCoupon),
        )
    } catch (e: NullPointerException) {
        Result.failure(e)
    }

    suspend fun useCoupon(couponId: String): Result<Unit> {
        couponManager.setUsed(couponId)
        return runCatchingRequest { remoteDataSource.useCoupon(couponId) }
    }
}
