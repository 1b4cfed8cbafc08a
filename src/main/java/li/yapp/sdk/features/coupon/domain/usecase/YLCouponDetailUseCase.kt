/*
 * Turns the repository's detail feed into the cell the details screen draws, and passes the use of
 * a coupon through to the repository. reloadData fetches the feed, asks the repository for the
 * coupon that feed describes, then hands both to build. build works out the visibilities, the used
 * and countdown state, the texts and the use button from the feed's category and the coupon. A
 * failed fetch or a failed coupon lookup ends as a failed Result, because mapCatching catches what
 * getOrThrow throws.
 */
package li.yapp.sdk.features.coupon.domain.usecase

import android.app.Application
import android.net.Uri
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.coupon.domain.InformationCell
import li.yapp.sdk.features.coupon.domain.RemainingTime
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.domain.YLCouponDetailData

/**
 * A coupon's details, as the details screen shows them, and the use of the coupon.
 */
class YLCouponDetailUseCase(
    private val application: Application,
    private val repository: YLCouponDetailRepository,
) {
    /** The details at [requestUrl]; the data keeps the cache flag and exception of the request. */
    suspend fun reloadData(requestUrl: String): Result<Cacheable<YLCouponDetailData>> =
        repository.reloadData(requestUrl).mapCatching { cacheable ->
            val coupon = repository.getCoupon(cacheable.get().feed).getOrThrow()
            // The coupon is looked up before building, so a lookup failure throws here and no data
            // is built; map then builds from the same feed that was just looked up.
            cacheable.map { build(it.feed, coupon) }
        }

    /**
     * Nothing in this class changes on use, so built data shows the coupon as used only after the
     * next reloadData.
     */
    suspend fun useCoupon(couponId: String): Result<Unit> = repository.useCoupon(couponId)

    private fun build(feed: YLCouponDetailJSON.Feed, coupon: YLCoupon): YLCouponDetailData {
        // The cell's nowDate is the feed's updated time when the feed has one, otherwise the
        // device's current time.
        val now = feed.updated ?: Date()
        val category = YLCouponJSON.ParsedCategory.parse(application, feed.category)
        val style = YLCouponJSON.CouponStyle.getStyleFromCategories(feed.category)

        val imageUrl = feed.content?.src.orEmpty()
        // The background image comes from the category's appearance, not from the content; the
        // cell shows it only when there is no content image and the url is not empty.
        val titleBackgroundUrl = feed.category.getCategoryAppearance(application, "background-image").orEmpty()
        // The image and the text-only background exclude each other; the title shows over an image.
        val imageVisibility = if (imageUrl.isNotEmpty()) View.VISIBLE else View.GONE
        val textOnlyImageVisibility = if (imageUrl.isEmpty()) View.VISIBLE else View.GONE
        // Example: title "A" with an image gives VISIBLE; title "A" without an image, or an empty
        // title, gives GONE.
        val titleVisibility = if (feed.title.isEmpty() || imageUrl.isEmpty()) View.GONE else View.VISIBLE

        val isCountdown = category.countdown == 1
        val isCountdownStarted = isCountdown && category.inCountdown == 1
        // While a countdown runs, only the category's used flag counts. A consumable coupon is
        // used if either flag says so, and any other coupon takes its own flag. Example:
        // consumable 1, coupon not used, category used, gives used.
        val isUsed = when {
            isCountdown && isCountdownStarted -> category.used
            category.consumable == 1 -> coupon.isUsed || category.used
            else -> coupon.isUsed
        }
        // The same coupon object goes into the cell below, so this write travels with the returned
        // data.
        coupon.used = isUsed

        // usedDate is filled only for a used coupon with a last-used time above 0, and
        // countdownRemain only while a countdown runs. expiration is null when the feed has
        // neither a start nor an end date. An empty code becomes null, and only "related" links
        // with a non-empty href become web links.
        return YLCouponDetailData(
            id = feed.id,
            title = feed.title,
            couponData = YLCouponDetailCell(
                coupon = coupon,
                imageUrl = imageUrl,
                imageVisibility = imageVisibility,
                titleBackgroundUrl = titleBackgroundUrl,
                titleBackgroundVisibility = if (imageUrl.isEmpty() && titleBackgroundUrl.isNotEmpty()) View.VISIBLE else View.GONE,
                title = feed.title,
                titleVisibility = titleVisibility,
                favoriteVisibility = if (style.has(YLCouponJSON.CouponStyle.FLAG_FAVORITE)) View.VISIBLE else View.GONE,
                designConfig = YLCouponDetailCell.DesignConfig(
                    titleBackgroundColor = category.backgroundColor,
                    titleColor = category.titleColor,
                    imageTitleColor = YLCouponUseCase.COUPON_TITLE_COLOR,
                    expirationLongDateColor = YLCouponUseCase.COLOR_EXPIRATION_DATE,
                    expirationShortDateColor = YLCouponUseCase.COLOR_EXPIRATION_DATE_SHORT_TIME,
                ),
                textOnlyImageVisibility = textOnlyImageVisibility,
                description = feed.subtitle,
                expirationDate = coupon.expiredMessage.orEmpty(),
                usedDate = if (isUsed && coupon.lastUsedDate > 0L) formatUsedDate(coupon.lastUsedDate) else "",
                countdownRemain = if (isCountdownStarted) countdownText(category.countdownRemainingSec) else "",
                expiration = YLCouponDetailCell.Expiration(
                    from = feed.startDate?.let { YLCouponDetailCell.Expiration.Term(it) },
                    to = feed.endDate?.let { YLCouponDetailCell.Expiration.Term(it) },
                ).takeIf { it.from != null || it.to != null },
                nowDate = now,
                isCountdown = isCountdown,
                isCountdownStarted = isCountdownStarted,
                countdownTime = category.countdownLimitationSec,
                countdownRemainTime = category.countdownRemainingSec,
                isQrCoupon = feed.qr,
                useButtonEnabled = canUse(coupon, isUsed, isCountdownStarted),
                couponCode = feed.couponCode.ifEmpty { null },
                webLinks = feed.link
                    .filter { it.rel == REL_RELATED && it.href.isNotEmpty() }
                    .map { YLCouponDetailCell.WebLink(label = it.title, href = Uri.parse(it.href)) },
            ),
            informationCells = feed.information.map { InformationCell(title = it.title, body = it.body) },
        )
    }

    /** A coupon can be used within its period, once, and not while its countdown runs. */
    private fun canUse(coupon: YLCoupon, isUsed: Boolean, isCountdownStarted: Boolean): Boolean =
        coupon.isAvailable() && !coupon.isEnd() && !isUsed && !isCountdownStarted

    /**
     * A new formatter is made on each call, with the pattern from resources and the default locale
     * and time zone.
     */
    private fun formatUsedDate(time: Long): String =
        SimpleDateFormat(application.getString(R.string.coupon_used_date_format)).format(Date(time))

    /** The time left of a running countdown: days only from a whole day up, else h:m:s. */
    private fun countdownText(seconds: Int): String {
        // A negative count is raised to 0 first, so a countdown past its end gives the hours form
        // with zero values rather than negative numbers.
        val (days, hours, minutes, secs) = RemainingTime(seconds.coerceAtLeast(0))
        return if (days > 0) {
            application.getString(R.string.coupon_detail_countdown_timer_days, days)
        } else {
            application.getString(R.string.coupon_detail_countdown_timer_hours, hours, minutes, secs)
        }
    }

    companion object {
        /** Links of the coupon shown as web links. */
        private const val REL_RELATED = "related"
    }
}
