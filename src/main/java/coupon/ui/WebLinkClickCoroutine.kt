/*
 * Sends a tapped coupon-detail web link's href, with the given activity, to the fragment's router
 * for redirecting.
 */
package coupon.ui

import android.app.Activity
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment

// WebView で開かないリンクはルーターに渡す
internal suspend fun WebLinkClickCoroutine(
    fragment: YLCouponDetailFragment,
    activity: Activity,
    link: YLCouponDetailCell.WebLink,
) {
    fragment.router.redirect(activity, link.href)
}
