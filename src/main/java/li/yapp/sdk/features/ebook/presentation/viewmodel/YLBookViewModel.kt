/*
 * Loads a book series for a list screen and exposes the result as a Status flow, plus a separate
 * flow for errors behind cached data. reloadData sets Loading and launches the fetch in a scope
 * that is created on first use and cancelled in onCleared; the fetch then sets Success or Error.
 * Navigation and screen tracking go through a softly referenced Callback, so those calls are
 * skipped when none is available.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase
import li.yapp.sdk.model.gson.YLLink

@Instrumented
class YLBookViewModel(
    private val useCase : YLBookUseCase
) : ViewModel() {
    companion object {
        private const val TAG = "YLBookViewModel"
    }

    /**
     * 状態
     */
    sealed class Status {
        /** 初期状態 */
        data object Initial : Status()
        /** 読み込み中 */
        data object Loading : Status()
        /** 読み込み成功 */
        data class Success(val data : YLBookSeriesData) : Status()
        /** エラー */
        data class Error(val errorType : ErrorType) : Status()
    }

    interface Callback {
        fun sendScreenTracking(title: String, id: String)
        fun moveBookDetail(link: YLLink, title: String, skipThis: Boolean)
    }

    /**
     * A SoftReference may be cleared by the garbage collector under memory pressure, after which
     * callback returns null.
     */
    private var callbackRef: SoftReference<Callback>? = null
    val callback: Callback? get() = callbackRef?.get()
    fun setCallback(value: Callback?) { callbackRef = SoftReference(value) }

    /** 状態 */
    val _status: MutableStateFlow<Status> = MutableStateFlow(value = Status.Initial)
    val status: StateFlow<Status> = _status.asStateFlow()

    private var scope: CoroutineScope? = null
    private fun getScope(): CoroutineScope {
        // Created lazily on the main dispatcher with immediate dispatch, and reused until
        // onCleared.
        return scope ?: CoroutineScope(Job() + Dispatchers.Main.immediate).also { scope = it }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops any running reload; if no scope was created yet, getScope makes one
        // just to cancel it.
        getScope().cancel()
        scope = null
    }

    /** 電子書籍シリーズのデータを読み込む */
    fun reloadData(url : String) {
        LogInstrumentation.d(TAG, "[reloadData] url=${url}")

        // 状態を読み込み中にする
        _status.value = Status.Loading

        getScope().launch { reloadDataCoroutine(url) }
    }

    /**
     * Loads the series and sets Success or Error. Data served from the cache after a failed request
     * is shown too, and its error is reported through [showCacheError].
     */
    private suspend fun reloadDataCoroutine(url: String) {
        _showCacheError.value = null
        useCase.fetchBookSeries(url)
            .onSuccess { cacheable ->
                val data = cacheable.get()
                _status.value = Status.Success(data)
                // A missing series title is tracked as an empty string.
                callback?.sendScreenTracking(data.title ?: "", data.feedId)
                if (cacheable.isCache) {
                    // Cached data with no stored exception is still flagged, as UnknownError.
                    _showCacheError.value =
                        cacheable.exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
                }
            }
            .onFailure { e ->
                LogInstrumentation.e(TAG, "[reloadData] e.getMessage()=${e.message}", e)
                _status.value = Status.Error(ErrorType.fromNetWorkError(e))
            }
    }

    /** 指定位置の書籍の詳細画面へ移動する */
    fun selectBook(position: Int) {
        val data = (status.value as? Status.Success)?.data
            ?.takeIf { position < it.cells.size } ?: return
        // Example: a cell titled "" in a series titled "Vol" opens with "Vol"; if the series title
        // is also null, "" is passed.
        val callback = callback ?: return
        // セルのタイトルが空のときはシリーズのタイトルを使う
        callback.moveBookDetail(
            data.cells[position].link,
            data.cells[position].title.ifEmpty { null } ?: data.title ?: "",
            false
        )
    }

    private val _showCacheError: MutableStateFlow<ErrorType?> = MutableStateFlow(value = null)
    /**
     * Because it is backed by a StateFlow, a new collector immediately receives the current error,
     * and a value equal to the current one is not emitted again.
     */
    val showCacheError = _showCacheError.asSharedFlow()

}
