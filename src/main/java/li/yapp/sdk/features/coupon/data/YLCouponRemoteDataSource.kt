package li.yapp.sdk.features.coupon.data

import javax.inject.Inject
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import retrofit2.HttpException

/**
 * The coupon lists on the server, and the use of a coupon.
 */
class YLCouponRemoteDataSource @Inject constructor(
    private val service: YLService,
) {
    /** The list at [url]; throws when the request fails. */
    suspend fun requestLayout(url: String): Cacheable<YLCouponJSON> = service.getCouponList(url).cacheableData()

    /** Tells the server that [couponId] was used; throws when the request fails. */
    suspend fun useCoupon(couponId: String) {
        val response = service.useCoupon(couponId)
        if (!response.isSuccessful) throw HttpException(response)
    }
}
