package li.yapp.sdk.features.coupon.data

import java.util.Date
import javax.inject.Inject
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
    private val couponBuilder = CouponBuilder(couponManager)

    suspend fun reloadData(requestUrl: String): Result<Cacheable<YLCouponDetailJSON>> =
        runCatchingRequest { remoteDataSource.requestLayout(requestUrl) }

    /** The coupon of [feed] at the server's time [updatedDate]. */
    fun getCoupon(feed: YLCouponDetailJSON.Feed, updatedDate: Date): YLCoupon =
        couponBuilder.buildCoupon(feed.id, feed.startDate, feed.endDate, feed.expirationType, updatedDate)

    suspend fun useCoupon(couponId: String): Result<Unit> {
        couponManager.setUsed(couponId)
        return runCatchingRequest { remoteDataSource.useCoupon(couponId) }
    }
}
