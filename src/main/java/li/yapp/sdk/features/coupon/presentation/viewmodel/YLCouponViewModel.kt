/*
 * Backs a coupon list screen. reloadData and switchFavorite run their work in a lazily created
 * main-thread scope, and results reach the UI through state and cellsFlow.
 * startExpirationCountdownForEach registers this view model as every cell's callback and runs the
 * per-cell countdowns inside one job, which stopAllExpirationCountdown cancels. redirect either
 * sends the user to registration or starts a transition guarded by inAnimation. useCoupon marks a
 * cell used and reports it on the IO dispatcher.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Application
import android.util.Pair
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import coupon.coroutines.useCouponAction
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase

@Instrumented
class YLCouponViewModel(
    application: Application,
    internal val couponUseCase: YLCouponUseCase,
    internal val favoriteUseCase: FavoriteUseCase,
    applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    private val countdownUseCase: CountdownUseCase
) : AndroidViewModel(application), YLCouponCell.Callback {

    companion object {
        internal const val TAG = "YLCouponViewModel"
    }

    private var scope: CoroutineScope? = null
    /**
     * Builds the scope on first use and again after onCleared nulls it. The SupervisorJob keeps
     * one failing child from cancelling its siblings.
     */
    private fun getScope(): CoroutineScope {
        if (scope == null) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }
        return scope!!
    }

    sealed class State {
        data object Initial : State()
        data object Loading : State()
        data class Loaded(val title: String, val data: List<YLCouponCell>) : State()
        data class Error(val errorType: ErrorType) : State()
    }

    val emptyMessageColor = applicationDesignSettingsUseCase.observe().map {
        it.list.titleColor
    }

    /**
     * State
     */
    internal val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> get() = _state.asStateFlow()

    /**
     * Cells
     */
    internal val mutableCellsFlow = MutableSharedFlow<List<YLCouponCell>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val cellsFlow: Flow<List<YLCouponCell>> get() = mutableCellsFlow

    val noCouponVisibility = MutableLiveData<Int>()

    init {
        noCouponVisibility.value = View.GONE
    }

    /**
     * reloadData returns without doing anything while this is null.
     */
    var requestUrl: String? = null

    suspend fun startExpirationCountdownForEach(cells: List<YLCouponCell>) {
        LogInstrumentation.d(TAG, "[startExpirationCountdownForEach]")

        LogInstrumentation.d(TAG, "[registerCallback]")
        cells.forEach { it.callback = this }

        // Launched as a child of the caller's job
        countdownJob = getScope().launch(checkNotNull(coroutineContext[Job])) {
            // Cells run one after another: startExpirationCountdown suspends until its flow
            // finishes collecting, so a later cell's countdown starts only after the earlier one
            // ends.
            cells.forEachIndexed { index, cell ->
                if (coroutineContext[Job]!!.isCancelled) {
                    coroutineContext.cancelChildren()
                    return@launch
                }
                if (cell.coupon.type == YLCoupon.Type.REMAIN ||
                    (cell.isCountdownCoupon && cell.isCountdownCouponStarted)
                ) {
                    startExpirationCountdown(cell)
                }
            }
        }.apply {
            // Normal completion is ignored, cancellation is logged at debug level, and any other
            // failure is logged as an error with its throwable.
            invokeOnCompletion {
                when (it) {
                    null -> {
                    }
                    is CancellationException -> LogInstrumentation.d(
                        TAG,
                        "[startExpirationCountdownForEach] countdown cancelled."
                    )
                    else -> {
                        LogInstrumentation.e(TAG, "Failed to startExpirationCountdownForEach: ", it)
                    }
                }
            }
        }
    }

    /**
     * クーポンの有効期限のカウントダウンを開始する。
     *
     * * クーポンの種類が普通のクーポンでかつ期限付きの場合は、クーポンの期限をカウントダウンする。
     * * クーポンの種類がカウントダウンクーポンの場合は、クーポン発行の有効時間リミットでカウントダウンする。
     *
     * @param cell クーポン
     */
    private suspend fun startExpirationCountdown(cell: YLCouponCell) {
        LogInstrumentation.d(TAG, "[startExpirationCountdown]")

        // For REMAIN coupons, remain is in milliseconds and integer division truncates: 90500
        // gives 90 seconds, and anything under 1000 gives 0, so no countdown runs.
        val timeSeconds = when {
            (cell.coupon.type == YLCoupon.Type.REMAIN) -> {
                // クーポンの実効期間
                (cell.coupon.remain / 1000).toInt()
            }
            (cell.isCountdownCoupon && cell.isCountdownCouponStarted) -> {
                // クーポンの表示時間
                cell.countdownTime
            }
            else -> {
                0
            }
        }

        // A result of zero or less skips the collector entirely.
        if (timeSeconds > 0) {
            countdownUseCase.getFlow(timeSeconds)
                .collect(ExpirationCountdownCollector(this, cell))
        }
    }

    /**
     * 現在実行中のクーポンの有効期限のカウントダウンを停止する。
     */
    private var countdownJob: Job? = null
    internal fun stopAllExpirationCountdown() {
        LogInstrumentation.d(TAG, "[stopAllExpirationCountdown]")
        // The job is cancelled and cleared only while active; a job that has already finished
        // stays in the field.
        if (countdownJob?.isActive == true) {
            countdownJob?.cancel()
            countdownJob = null
            LogInstrumentation.d(TAG, "[stopAllExpirationCountdown] cancelled")
        }
    }

    private fun useCoupon(cell: YLCouponCell) {
        LogInstrumentation.d(TAG, "[useCoupon] cell=$cell")

        val date = Date()
        // The coupon model is changed in place before the cell's display values are updated to
        // match.
        cell.coupon.used = true
        cell.coupon.lastusedDate = date

        // The pattern comes from string resources and the formatter uses the default locale; a new
        // formatter is built on each call.
        val formatter = SimpleDateFormat(
            getApplication<Application>().getString(R.string.coupon_used_date_format)
        )
        cell.usedDate.value = formatter.format(date)
        cell.usedVisibility.value = View.VISIBLE
        cell.usedLabelText.value = cell.expiredText
        cell.maskVisibility.value = View.VISIBLE
        cell.designConfig.maskColor.value = cell.designConfig.maskUsedColor

        // Countdown coupons change only locally here; useCouponAction runs only for other coupons,
        // on the IO dispatcher off the main thread.
        if (!cell.isCountdownCoupon) {
            getScope().launch(Dispatchers.IO) {
                useCouponAction(cell)
            }
        }
    }

    var inAnimation = false

    fun onDestroyView() {
    }

    override fun onCleared() {
        super.onCleared()
        // Nulling the field lets a later getScope call build a fresh scope instead of reusing the
        // cancelled one.
        getScope().cancel()
        scope = null
    }

    override fun redirect(v: View?, cell: YLCouponCell) {
        LogInstrumentation.d(TAG, "[redirect] v=$v, cell=$cell")
        // Taps that arrive while inAnimation is true are dropped.
        if (inAnimation) {
            return
        }

        // The registration check comes first, so an unregistered user on a cell that needs
        // registration is sent to registration even when v is null.
        if (cell.needsRegistration && !YLDefaultManager(getApplication<Application>()).registered) {
            callback?.startRegistrationActivity(cell)
        } else if (null != v && cell.link.href.isNotEmpty()) {
            inAnimation = true
            callback?.startTransitionAnimation(v, cell)
        }
    }

    fun reloadData() {
        val url = requestUrl ?: return
        // Loading is set synchronously before the coroutine starts, so observers see it at once.
        _state.value = State.Loading

        getScope().launch {
            ReloadCouponListCoroutine(this@YLCouponViewModel, url)()
        }
    }

    override fun switchFavorite(cell: YLCouponCell) {
        LogInstrumentation.d(TAG, "[switchFavorite] cell=$cell")

        getScope().launch {
            ToggleCouponFavoriteCoroutine(this@YLCouponViewModel, cell)()
        }
    }

    /**
     * Requests the view model makes of its host. Each use goes through the nullable callback, so
     * calls made while none is attached are dropped.
     */
    interface Callback {
        fun startTransitionAnimation(v: View, cell: YLCouponCell)
        fun startRegistrationActivity(cell: YLCouponCell)
        fun updateFavorites()

        fun showCacheWarning(errorType: ErrorType)
        fun showFavoriteErrorMessage(errorType: ErrorType)
        fun sendScreen(title: String, id: String)
        fun sendFavoriteEvent(couponId: String, couponTitle: String)

        fun showCouponDetail(cell: YLCouponCell, vararg sharedElements: Pair<View, String>)
    }

    var callback: Callback? = null
}
