package li.yapp.sdk.features.coupon.domain

import android.net.Uri
import android.view.View
import java.util.Date

/**
 * What the coupon details screen shows of a coupon. The visibilities are View constants; times are
 * in seconds.
 */
data class YLCouponDetailCell(
    val coupon: YLCoupon,
    val imageUrl: String,
    val imageVisibility: Int,
    val titleBackgroundUrl: String,
    val titleBackgroundVisibility: Int,
    val title: String,
    val titleVisibility: Int,
    val favoriteVisibility: Int,
    val designConfig: DesignConfig,
    /** The text-only image (title background) is shown because there is no image. */
    val textOnlyImageVisibility: Int = titleBackgroundVisibility,
    val description: String = "",
    val expirationDate: String = "",
    val usedDate: String = "",
    val countdownRemain: String = "",
    val expiration: Expiration? = null,
    /** The server's time when the data was made. */
    val nowDate: Date = Date(),
    val isCountdown: Boolean = false,
    val isCountdownStarted: Boolean = false,
    /** Length of the countdown; -1 or 0 when it runs until the end of the period. */
    val countdownTime: Int = 0,
    /** Time left of a running countdown. */
    val countdownRemainTime: Int = 0,
    val isQrCoupon: Boolean = false,
    val useButtonEnabled: Boolean = true,
    val useButtonVisibility: Int = View.VISIBLE,
    val couponCode: String? = null,
    val webLinks: List<WebLink> = emptyList(),
) {
    /** Colours of the title and the expiration date (long: a day or more left, short: less). */
    data class DesignConfig(
        val titleBackgroundColor: Int = 0,
        val titleColor: Int = 0,
        val imageTitleColor: Int = 0,
        val expirationLongDateColor: Int = 0,
        val expirationShortDateColor: Int = 0,
    )

    /** The coupon's period; either end may be open. */
    data class Expiration(
        val from: Term?,
        val to: Term?,
    ) {
        data class Term(
            val date: Date,
        )
    }

    /** A link shown on the details, opened in a sheet or the browser. */
    data class WebLink(
        val label: String,
        val href: Uri,
    )
}
