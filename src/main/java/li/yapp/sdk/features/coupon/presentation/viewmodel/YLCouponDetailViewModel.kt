/*
 * Backs a coupon detail screen: it holds the display state in LiveData, Compose state and flows,
 * and drives a host screen through the Callback interface for views, dialogs, analytics and
 * navigation. initViews fills placeholder state first, and loaded data later replaces couponData.
 * Two coroutine jobs run the countdowns: one for the expiration text and one that ticks a
 * countdown coupon's remaining seconds; onDestroyView cancels both. onUseClick, onNotUseClick and
 * useQrCoupon decide between a confirmation step, the QR reader and using the coupon, directly or
 * through the host.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.features.coupon.domain.InformationCell
import li.yapp.sdk.features.coupon.domain.RemainingTime
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase
import java.util.Date

@Instrumented
class YLCouponDetailViewModel(
    application: Application,
    internal val couponUseCase: YLCouponDetailUseCase,
    internal val favoriteUseCase: FavoriteUseCase,
    internal val reviewUseCase: ReviewUseCase,
    internal val countdownUseCase: CountdownUseCase
) : AndroidViewModel(application) {
    /** クーポン情報 */
    val couponData: MutableLiveData<YLCouponDetailCell> = MutableLiveData<YLCouponDetailCell>()
 
    /** クーポン有効期限 */
    val expirationDate: MutableLiveData<String> = MutableLiveData<String>()

    /** 利用済み表示 */
    val usedDate: MutableLiveData<String> = MutableLiveData<String>()

    /**
      * Remaining time text of the countdown coupon
      */
    val countdownRemain: MutableLiveData<String> = MutableLiveData<String>()

    /** 画面上部に表示されるクローズボタン制御用変数 */
    private val _closeVisible: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * asFlow emits only after _closeVisible has a value, which initViews sets, so collectors see
     * nothing before then.
     */
    val isCloseVisible: Flow<Boolean> = _closeVisible.asFlow().map { it == View.VISIBLE }

    /** クーポン有効期限表示色 */
    val expirationDateColor: MutableLiveData<Int?> = MutableLiveData<Int?>()

    /**
      * Countdown time display text color
      */
    val countdownTimeColor: MutableLiveData<Int?> = MutableLiveData<Int?>()

    /** 利用方法・ご注意事項 */
    val informationCells: MutableLiveData<List<InformationCell>?> = MutableLiveData<List<InformationCell>?>()

    /** コンテンツ詳細情報コールバック */
    interface Callback {
        fun createViews(): Unit
        fun showCacheError(errorType: ErrorType): Unit
        fun showNetworkWarning(): Unit
        fun showErrorScreen(errorType: ErrorType): Unit
        fun showUsedCoupon(): Unit
        fun showCountdownCoupon(): Unit
        fun useCountdownCoupon(): Unit
        fun switchFavorite(isFavorite: Boolean): Unit
        fun showFavoriteErrorMessage(errorType: ErrorType): Unit
        fun showUseErrorMessage(errorType: ErrorType): Unit
        fun downloadImage(url: String): Unit
        fun downloadTitleBackground(url: String): Unit
        fun startTransitionAnimation(): Unit
        fun useCoupon(): Unit
        fun showConfirmation(): Unit
        fun hideConfirmation(): Unit
        fun finish(): Unit
        fun showQrCodeReader(): Unit
        fun showInvalidQrMessage(): Unit
        fun sendScreen(title: String, id: String): Unit
        fun sendUseEvent(label: String?, couponId: String, couponTitle: String): Unit
        fun sendFavoriteEvent(couponId: String, couponTitle: String): Unit
    }

    /**
     * Every call on it is null-safe, so while no host is attached, view requests and analytics
     * events are silently dropped.
     */
    var callback: Callback? = null

    /**
     * Set by onUseClick and cleared by onNotUseClick, so the first use tap shows the confirmation
     * and the next tap performs the use.
     */
    private var confirmationShown: Boolean = false

    /** 各カウントダウンのコルーチンJOB */
    private var expirationJob: Job? = null
    /**
     * Copies the field into a local so the null check smart-casts; a job that has already
     * completed is not cleared from the field.
     */
    fun stopExpirationCountdown() {
        LogInstrumentation.d(logTag, "[stopExpirationCountdown]")

        val expirationJob = expirationJob
        if (expirationJob != null && expirationJob.isActive) {
            expirationJob.cancel()
            this.expirationJob = null

            LogInstrumentation.d(logTag, "[stopExpirationCountdown] cancelled")
        }
    }

    /**
     * If countdownSeconds is positive, startCountdownCouponCountdown counts from it; otherwise it
     * derives seconds from expirationTime, and the value -1 also controls whether ticking starts.
     */
    internal var isCountdownCoupon: Boolean = false
    internal var countdownStopped: Boolean = false
    internal var countdownSeconds: Int = 0
    internal var expirationTime: Date? = null
    internal var remainingSeconds: Int = 0

    private var countdownJob: Job? = null
    fun stopCountdownCouponCountdown() {
        LogInstrumentation.d(logTag, "[stopCountdownCouponCountdown]")

        val countdownJob = countdownJob
        if (countdownJob != null && countdownJob.isActive) {
            countdownJob.cancel()
            this.countdownJob = null

            LogInstrumentation.d(logTag, "[stopCountdownCouponCountdown] cancelled")
        }
    }

    internal var isQrCoupon: Boolean = false

    var skipResume: Boolean = false
    /**
      * Use button pressed flag to prevent duplicate use actions from repeated clicks
      */
    var useButtonEnabled: Boolean = true

    /**
     * Set by useQrCoupon to "<coupon id>-<QR fragment>". sendUseEvent sends it as the event label
     * only for QR coupons.
     */
    private var qrCouponId: String = ""

    // 最新データ取得用のURL
    var requestUrl: String? = null

    /** Title of the loaded coupon feed. */
    var feedTitle: String = ""

    /** The server's time of the loaded data. */
    internal var nowDate: Date? = null

    /**
     * Chooses the header: an image URL wins over a title background URL, and the title background
     * also hides the title; with neither, the transition animation starts at once. Null colours
     * become 0.
     */
    fun initViews(
        imageUrl: String?,
        titleBackgroundUrl: String?,
        imageTitleColor: Int?,
        titleBackgroundColor: Int?,
        title: String?,
        titleColor: Int?,
        isFavorite: Boolean?,
        favoriteVisibility: Int?,
        closeVisibility: Int
    ): Unit {
        // This is a var because the title background branch overrides it to GONE.
        var titleVisibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        val imageVisibility: Int
        val titleBackgroundVisibility: Int
        if (!imageUrl.isNullOrEmpty()) {
            callback?.downloadImage(imageUrl)
            imageVisibility = View.VISIBLE
            titleBackgroundVisibility = View.GONE
        } else if (!titleBackgroundUrl.isNullOrEmpty()) {
            callback?.downloadTitleBackground(titleBackgroundUrl)
            titleBackgroundVisibility = View.VISIBLE
            imageVisibility = View.GONE
            titleVisibility = View.GONE
        } else {
            callback?.startTransitionAnimation()
            imageVisibility = View.GONE
            titleBackgroundVisibility = View.GONE
        }

        // The favourite state is pushed only when the button is visible; a null isFavorite counts
        // as not favourite.
        if (favoriteVisibility == View.VISIBLE) {
            if (isFavorite == true) {
                callback?.switchFavorite(true)
            } else {
                callback?.switchFavorite(false)
            }
        }

        val config = YLCouponDetailCell.DesignConfig(
            titleBackgroundColor = titleBackgroundColor ?: 0,
            titleColor = titleColor ?: 0,
            imageTitleColor = imageTitleColor ?: 0
        )
        // The coupon here is a placeholder with an empty id, so events and QR checks see an empty
        // id until real data replaces this cell.
        couponData.value = YLCouponDetailCell(
            coupon = YLCoupon("", false, 0L, 0L, false),
            imageUrl = imageUrl ?: "",
            imageVisibility = imageVisibility,
            titleBackgroundUrl = titleBackgroundUrl ?: "",
            titleBackgroundVisibility = titleBackgroundVisibility,
            title = title ?: "",
            titleVisibility = titleVisibility,
            favoriteVisibility = favoriteVisibility ?: View.GONE,
            designConfig = config
        )
        expirationDate.value = ""
        usedDate.value = ""
        countdownRemain.value = ""
        _closeVisible.value = closeVisibility
    }

    /**
     * getOrThrow rethrows a failed lookup, so callers must handle the exception.
     */
    internal suspend fun isFavorite(couponId: String): Boolean {
        return favoriteUseCase.getFavoriteIds().getOrThrow().get().contains(couponId)
    }

    internal fun sendFavoriteEvent() {
        LogInstrumentation.d(logTag, "[sendFavoriteEvent]")
        callback?.sendFavoriteEvent(
            couponData.value?.coupon?.id ?: "",
            couponData.value?.title ?: ""
        )
    }

    internal fun sendUseEvent() {
        LogInstrumentation.d(logTag, "[sendUseEvent]")
        callback?.sendUseEvent(
            if (isQrCoupon) qrCouponId else null,
            couponData.value?.coupon?.id ?: "",
            couponData.value?.title ?: ""
        )
    }

    /**
     * postValue can be called from any thread. More than zero days selects the day format and the
     * long-period colour; otherwise the hours format and the short-period colour are used.
     */
    private fun showExpirationCountdown(days: Int, hours: Int, minutes: Int, seconds: Int) {
        if (days > 0) {
            expirationDate.postValue(
                getApplication<Application>().getString(R.string.coupon_detail_remain_day, days, hours, minutes, seconds)
            )
            expirationDateColor.postValue(couponData.value?.designConfig?.expirationLongDateColor)
        } else {
            expirationDate.postValue(
                getApplication<Application>().getString(R.string.coupon_remain_hours, hours, minutes, seconds)
            )
            expirationDateColor.postValue(couponData.value?.designConfig?.expirationShortDateColor)
        }
    }

    /**
     * Sets the remaining-time text once, then only decrements remainingSeconds each second. With
     * countdownSeconds ≤ 0, the seconds are computed from expirationTime: an end 90 500 ms ahead
     * gives 90. A null expirationTime gives an end of -1, which is treated as expired.
     */
    internal fun startCountdownCouponCountdown() {
        LogInstrumentation.d(logTag, "[startCountdownCouponCountdown]")

        if (!countdownStopped) {
            var seconds = countdownSeconds
            if (seconds <= 0) {
                val now = Date().time
                val end = expirationTime?.time ?: -1L
                if (now >= end) {
                    // Only the expiration job is stopped before returning, so the countdown job
                    // and the remaining-time text stay unchanged.
                    stopExpirationCountdown()
                    return
                }
                seconds = ((end - now) / 1000).toInt()
            }
            remainingSeconds = seconds
            val (days, hours, minutes, secs) = RemainingTime(seconds)
            val text = if (days > 0) {
                val format = getApplication<Application>().getString(R.string.coupon_detail_countdown_timer_days, days)
                String.format(format)
            } else {
                val format = getApplication<Application>().getString(
                    R.string.coupon_detail_countdown_timer_hours, hours, minutes, secs
                )
                String.format(format)
            }
            // setValue requires the main thread, so this method must be called from it.
            countdownRemain.value = text
        }

        // Cancels any earlier ticker before starting a new one, so two loops never decrement
        // remainingSeconds at once. When countdownStopped is true, remainingSeconds keeps its
        // previous value.
        stopCountdownCouponCountdown()
        val days = remainingSeconds / 86400
        // Only the day count is shown for long countdowns without fixed duration, so no ticking is needed
        if (countdownSeconds != -1 || days <= 0) {
            // Example: countdownSeconds -1 with 200 000 s remaining gives 2 days, so no job
            // starts. With countdownSeconds 300, the job runs for 300 one-second steps.
            countdownJob = viewModelScope.launch {
                while (remainingSeconds > 0) {
                    delay(1000L)
                    remainingSeconds--
                }
            }
        }
    }

    /**
     * Only REMAIN coupons with a positive remain get a countdown. remain is in milliseconds and is
     * truncated to whole seconds, so 3 500 ms shows 3, 2 and 1, and the loop ends without showing
     * zero.
     */
    internal suspend fun startExpirationCountdown() {
        LogInstrumentation.d(logTag, "[startExpirationCountdown]")

        // Stops any running job first, so a repeated call restarts the countdown rather than
        // running two loops.
        stopExpirationCountdown()
        val coupon = couponData.value?.coupon ?: return
        if (coupon.type == YLCoupon.Type.REMAIN && coupon.remain > 0L) {
            val seconds = (coupon.remain / 1000L).toInt()
            expirationJob = viewModelScope.launch {
                var remain = seconds
                while (remain > 0) {
                    val (days, hours, minutes, secs) = RemainingTime(remain)
                    showExpirationCountdown(days, hours, minutes, secs)
                    delay(1000L)
                    remain--
                }
            }
        }
    }

    /** タイトル横に添えられたお気に入り登録・お気に入り解除ボタン */
    fun onFavoriteClick(): Unit {
        LogInstrumentation.d(logTag, "[onFavoriteClick]")

        val cell = couponData.value ?: return
        LogInstrumentation.d(logTag, "[switchFavorite] cell=$cell")
        viewModelScope.launch {
            ToggleDetailFavoriteCoroutine(this@YLCouponDetailViewModel, cell)()
        }
    }

    private val _barcodeExpanded = MutableStateFlow(false)
    /**
     * The expanded state feeds needScreenBrightness.
     */
    fun onBarcodeClick() {
        _barcodeExpanded.value = _barcodeExpanded.value.not()
    }

    fun onCloseClick(): Unit {
        LogInstrumentation.d(logTag, "[onCloseClick]")
        callback?.finish()
    }

    fun onCopyClick(): Unit {
        LogInstrumentation.d(logTag, "[onCopyClick]")

        // Does nothing when there is no cell or the coupon has no code.
        val cell = couponData.value ?: return
        cell.couponCode?.also {
            YLStringUtil.copyToClipboard(getApplication(), it)
        }
    }

    /**
     * Cancels both countdown jobs so no ticks run while the screen has no view.
     */
    fun onDestroyView(): Unit {
        stopExpirationCountdown()

        stopCountdownCouponCountdown()
    }

    /** 使った場合：使う、使わない、確認、使う */
    fun onUseClick(): Unit {
        LogInstrumentation.d(logTag, "[onUseClick]")

        if (useButtonEnabled.not()) {
            return
        }

        useButtonEnabled = false

        if (confirmationShown) {
            if (this.isQrCoupon) {
                callback?.showQrCodeReader()
            } else {
                if (this.isCountdownCoupon) {
                    LogInstrumentation.d(logTag, "[useCountdownCoupon]")
                    useCoupon()
                } else {
                    callback?.useCoupon()
                }
            }
        } else {
            callback?.showConfirmation()
        }

        // Stays true after a use, so the next accepted tap skips the confirmation until
        // onNotUseClick resets it.
        confirmationShown = true
    }

    /**
     * The host is asked to hide the confirmation only if it was shown, but the flag is reset in
     * every case.
     */
    fun onNotUseClick(): Unit {
        LogInstrumentation.d(logTag, "[onNotUseClick]")

        if (confirmationShown) {
            callback?.hideConfirmation()
        }

        confirmationShown = false
    }

    private val _isWebLinkSheetIsShown = MutableStateFlow(false)

    /**
     * Requests a brighter screen while the barcode is expanded or the web link sheet is open.
     * couponData's value is ignored, but combine emits nothing until it holds a value. Each access
     * builds a new flow.
     */
    val needScreenBrightness: Flow<Boolean>
        get() = combine(couponData.asFlow(), _barcodeExpanded, _isWebLinkSheetIsShown) { _, barcodeExpanded, isWebLinkSheetIsShown ->
            return@combine barcodeExpanded || isWebLinkSheetIsShown
        }

    /**
     * Only records the analytics event; missing ids or titles are sent as empty strings.
     */
    fun onWebLinkClick(activity: Activity, webLink: YLCouponDetailCell.WebLink): Unit {
        AnalyticsManager.sendEventForCouponDetailWebLinkTapped(
            activity.application,
            couponData.value?.coupon?.id.orEmpty(),
            couponData.value?.title.orEmpty(),
            webLink.label
        )
    }

    fun onWebLinkBottomSheetShown(): Unit {
        _isWebLinkSheetIsShown.value = true
    }

    fun onWebLinkBottomSheetHidden(): Unit {
        _isWebLinkSheetIsShown.value = false
    }

    internal val _isLoading: MutableState<Boolean> = mutableStateOf(false)
    val isLoading: State<Boolean>
        get() = _isLoading

    /**
     * Does nothing further when requestUrl is null. The reload runs on IO, and results return to
     * Main before they touch LiveData, Compose state or the callback.
     */
    fun reloadData(): Unit {
        LogInstrumentation.d(logTag, "[reloadData]")

        _isLoading.value = true

        val url = requestUrl
        if (url != null) {
            viewModelScope.launch(Dispatchers.IO) {
                couponUseCase.reloadData(url).onSuccess {
                    withContext(Dispatchers.Main) { reloadDataLambda(it, this@YLCouponDetailViewModel) }
                }.onFailure { e ->
                    LogInstrumentation.e(logTag, "[reloadData][error] error.message=" + e.message, e)
                    withContext(Dispatchers.Main) {
                        _isLoading.value = false
                        callback?.showErrorScreen(ErrorType.fromNetWorkError(e))
                    }
                }
            }
        }
    }

    /**
     * Requires a loaded cell with a coupon and returns silently otherwise. The work runs on the IO
     * dispatcher.
     */
    fun useCoupon(): Unit {
        LogInstrumentation.d(logTag, "[useCoupon]")

        val cell = couponData.value ?: return
        val coupon = cell.coupon ?: return
        viewModelScope.launch(Dispatchers.IO) {
            UseCouponCoroutine(this@YLCouponDetailViewModel, coupon)()
        }
    }

    /**
      * Checks the QR URL path against the coupon ID and uses the coupon with the URL fragment as code.
      * If the QR code does not match, [Callback.showInvalidQrMessage] is called.
      */
    fun useQrCoupon(url: String): Unit {
        // Example: path "/c1" with fragment "7" and cell id "feed/c1" passes the checks and gives
        // qrCouponId "feed/c1-7". The match is a substring test, and the path keeps its leading
        // slash.
        LogInstrumentation.d(logTag, "[useQrCoupon] url=$url")

        val uri = Uri.parse(url)
        val couponId = uri.fragment
        // A missing or empty fragment is rejected before the path is checked.
        if (couponId == null || couponId.isEmpty()) {
            callback?.showInvalidQrMessage()
            return
        }
        val uriPath = uri.path
        val cellId = couponData.value?.coupon?.id
        if (uriPath.isNullOrEmpty() || cellId == null || cellId.contains(uriPath).not()) {
            callback?.showInvalidQrMessage()
            return
        }
        qrCouponId = "$cellId-$couponId"

        // Uses the same split as onUseClick: countdown coupons are used here, and other coupons
        // are handed to the host.
        if (isCountdownCoupon) {
            LogInstrumentation.d(logTag, "[useCountdownCoupon]")
            useCoupon()
        } else {
            callback?.useCoupon()
        }
    }

    companion object {
        /**
         * Tag used for every log line written by this class.
         */
        internal const val logTag: String = "YLCouponDetailViewModel"
    }

}
