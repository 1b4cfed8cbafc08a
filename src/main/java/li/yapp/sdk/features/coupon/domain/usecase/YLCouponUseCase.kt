package li.yapp.sdk.features.coupon.domain.usecase

import android.app.Application
import android.content.Context
import android.graphics.Color
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.coupon.data.YLCouponRepository
import li.yapp.sdk.features.coupon.domain.YLCouponData

/**
 * The coupon list: its cells built from the server's list and the user's favourites, and the use of
 * a coupon.
 */
class YLCouponUseCase(
    application: Application,
    val repository: YLCouponRepository,
) {
    val context: Context = application

    /**
     * The list at [url]; a coupon whose id is in [favoriteIds] is marked as a favourite. The data
     * keeps the cache flag and exception of the list.
     */
    suspend fun reloadData(url: String, favoriteIds: List<String>): Result<Cacheable<YLCouponData>> {
        val cacheable = repository.reloadData(url).getOrElse { return Result.failure(it) }
        val data = CouponDataBuilder(favoriteIds, this).build(cacheable.get())
        return Result.success(Cacheable(data, cacheable.isCache, cacheable.exception))
    }

    suspend fun useCoupon(couponId: String): Result<Unit> = repository.useCoupon(couponId)

    companion object {
        /** Title of a coupon without an image. */
        const val COUPON_TITLE_COLOR = 0xFF333333.toInt()

        /** Background of the expiration label. */
        const val COUPON_EXPIRATION_COLOR = 0xFF333333.toInt()
        const val COLOR_EXPIRATION_LABEL = Color.WHITE

        /** Expiration date with a day or more left. */
        const val COLOR_EXPIRATION_DATE = 0xFF333333.toInt()

        /** Expiration date with less than a day left. */
        const val COLOR_EXPIRATION_DATE_SHORT_TIME = 0xFFE53935.toInt()
        const val COLOR_EXPIRATION_USED_TEXT = Color.WHITE
        const val COLOR_EXPIRATION_USED_DATE = Color.WHITE

        /** Mask over a used coupon. */
        const val COLOR_USED_MASK_DEF = 0x99000000.toInt()

        /** Mask over a coupon that needs a registration the user has not made. */
        const val COLOR_REGISTRATION_MASK = 0xCC000000.toInt()
        const val COLOR_REGISTRATION_MASK_BACKGROUND = Color.WHITE
        const val COLOR_REGISTRATION_MASK_TEXT = 0xFF333333.toInt()
        const val COLOR_REGISTRATION_MASK_LINK = 0xFF1E88E5.toInt()
    }
}
