/*
 * Applies a loaded coupon detail result to the detail view model. It copies the coupon's fields
 * into the view model's LiveData and plain properties and starts the expiration countdown. It
 * resumes a started countdown coupon that still has time left and requests at most one image
 * download. It then has the callback sync the favorite icon, build the views and report the
 * screen. Loading is cleared last, and a result served from cache also raises a cache error.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.view.View
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.coupon.domain.YLCouponDetailData

internal suspend fun reloadDataLambda(data: Cacheable<*>, vm: YLCouponDetailViewModel) {
    // The unchecked cast throws ClassCastException if the Cacheable holds anything other than a
    // YLCouponDetailData, so callers must pass coupon detail results only.
    val couponDetailData = data.get() as YLCouponDetailData

    LogInstrumentation.d(YLCouponDetailViewModel.logTag, "[reloadData][success] data=$couponDetailData")

    vm.feedTitle = couponDetailData.title
    // The previous URLs are read before couponData is replaced so the download checks below can
    // skip an unchanged image; reloading a coupon whose imageUrl stays the same downloads nothing.
    val oldImageUrl = vm.couponData.value?.imageUrl
    val oldTitleBackgroundUrl = vm.couponData.value?.titleBackgroundUrl
    // couponData and informationCells are set with value, which must run on the main thread, while
    // the date fields use postValue and reach observers later.
    vm.couponData.value = couponDetailData.couponData
    vm.expirationDate.postValue(couponDetailData.couponData.expirationDate)
    vm.usedDate.postValue(couponDetailData.couponData.usedDate)
    vm.countdownRemain.postValue(couponDetailData.couponData.countdownRemain)
    vm.informationCells.value = couponDetailData.informationCells
    vm.startExpirationCountdown()

    vm.isCountdownCoupon = couponDetailData.couponData.isCountdown
    vm.countdownStopped = couponDetailData.couponData.isCountdownStarted
    vm.countdownSeconds = couponDetailData.couponData.countdownTime
    vm.nowDate = couponDetailData.couponData.nowDate
    vm.expirationTime = couponDetailData.couponData.expiration?.to?.date
    // Only a countdown coupon whose countdown has started and still has time left is resumed; a
    // remaining time of 0 leaves the countdown idle and the countdown view is not shown.
    if (vm.isCountdownCoupon && vm.countdownStopped) {
        val remainingSeconds = couponDetailData.couponData.countdownRemainTime
        if (remainingSeconds > 0) {
            vm.remainingSeconds = remainingSeconds
            vm.callback?.showCountdownCoupon()
            vm.startCountdownCouponCountdown()
        }
    }
    vm.isQrCoupon = couponDetailData.couponData.isQrCoupon
    vm.useButtonEnabled = couponDetailData.couponData.useButtonEnabled

    // The title background is only checked when no new main image is requested, so one reload
    // starts at most one download.
    if (couponDetailData.couponData.imageVisibility == View.VISIBLE &&
        couponDetailData.couponData.imageUrl.isNotEmpty() &&
        couponDetailData.couponData.imageUrl != oldImageUrl
    ) {
        vm.callback?.downloadImage(couponDetailData.couponData.imageUrl)
    } else if (couponDetailData.couponData.textOnlyImageVisibility == View.VISIBLE &&
        couponDetailData.couponData.titleVisibility == View.GONE &&
        couponDetailData.couponData.titleBackgroundUrl.isNotEmpty() &&
        couponDetailData.couponData.titleBackgroundUrl != oldTitleBackgroundUrl
    ) {
        vm.callback?.downloadTitleBackground(
            couponDetailData.couponData.titleBackgroundUrl
        )
    }

    val isFavorite = vm.isFavorite(couponDetailData.id)
    vm.callback?.switchFavorite(isFavorite)

    vm.callback?.createViews()
    vm.callback?.sendScreen(couponDetailData.title, couponDetailData.id)
    vm._isLoading.value = false
    if (data.isCache) {
        // A cached result with no recorded exception falls back to UnknownError.
        val errorType = data.exception?.let {
            ErrorType.fromNetWorkError(it)
        } ?: ErrorType.UnknownError
        vm.callback?.showCacheError(errorType)
    }
}
