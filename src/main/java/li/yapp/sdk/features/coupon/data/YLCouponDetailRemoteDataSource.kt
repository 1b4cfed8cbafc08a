package li.yapp.sdk.features.coupon.data

import javax.inject.Inject
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import retrofit2.HttpException

/**
 * A coupon's details on the server, and the use of a coupon.
 */
class YLCouponDetailRemoteDataSource @Inject constructor(
    private val service: YLService,
) {
    /** The details at [url]; throws when the request fails. */
    suspend fun requestLayout(url: String): Cacheable<YLCouponDetailJSON> =
        service.getCouponDetail(url).cacheableData()

    /** Tells the server that [couponId] was used; throws when the request fails. */
    suspend fun useCoupon(couponId: String) {
        val response = service.useCoupon(couponId)
        if (!response.isSuccessful) throw HttpException(response)
    }
}
