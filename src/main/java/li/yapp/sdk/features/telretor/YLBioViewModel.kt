package li.yapp.sdk.features.telretor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.telretor.data.YLBioCarouselCell
import li.yapp.sdk.features.telretor.data.YLBioCell
import li.yapp.sdk.features.telretor.data.YLBioDividedCell
import li.yapp.sdk.features.telretor.data.YLBioNormalCell
import li.yapp.sdk.model.gson.YLLink

/**
 * フリーレイアウト画面: the cells of the page at [url] and the page's brightness. Taps on cells
 * with a link come out of [linkClicks].
 */
class YLBioViewModel(
    application: Application,
    private val bioUseCase: YLBioUseCase,
    @Suppress("unused") private val activationManager: ActivationManager,
) : AndroidViewModel(application), YLBioCell.Callback {

    /** What the screen shows for the view model. */
    interface CallBack {
        fun sendScreen(title: String, id: String)
        fun updateNavigationBarTitle(title: String)
        fun showErrorSnackbar(errorType: ErrorType)
        fun showErrorScreen(errorType: ErrorType)
        fun showLoadingDialog()
        fun hideLoadingDialog()
    }

    class Factory(
        private val application: Application,
        private val bioUseCase: YLBioUseCase,
        private val activationManager: ActivationManager,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            YLBioViewModel(application, bioUseCase, activationManager) as T
    }

    var callBack: CallBack? = null

    /** The page's feed URL. */
    var url: String = ""

    var title: String = ""
    var id: String = ""

    /** True while a load runs; a reload asked for meanwhile is dropped. */
    @JvmField
    var isLoading = false

    /** Null until the first page has been loaded. */
    val cells = MutableStateFlow<List<YLBioCell>?>(null)

    /** The page's brightness, set once from the first page loaded (1 for full brightness). */
    val brightness = MutableStateFlow<Int?>(null)

    private val _linkClicks = MutableSharedFlow<YLLink>(extraBufferCapacity = 1)
    val linkClicks: SharedFlow<YLLink> = _linkClicks.asSharedFlow()

    override fun onBioCellClick(cell: YLBioCell, link: YLLink) {
        _linkClicks.tryEmit(link)
    }

    fun reloadData() {
        reloadData(emptyMap())
    }

    /** [params] go with the page's URL, such as a search keyword. */
    fun reloadData(params: Map<String, String>) {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            withContext(Dispatchers.Main, ShowLoadingDialogCoroutine(this@YLBioViewModel, null) as suspend CoroutineScope.() -> Any?)
            bioUseCase.reloadData(url, params)
                .onSuccess { cacheable ->
                    withContext(Dispatchers.Main, LoadBioDataCoroutine(this@YLBioViewModel, cacheable.get(), cacheable, null) as suspend CoroutineScope.() -> Any?)
                }
                .onFailure { t ->
                    LogInstrumentation.e(TAG, "[reloadData] e.message=" + t.message, t)
                    withContext(Dispatchers.Main) { isLoading = false }
                    withContext(Dispatchers.Main, ShowBioErrorCoroutine(this@YLBioViewModel, t, null) as suspend CoroutineScope.() -> Any?)
                }
            withContext(Dispatchers.Main, HideLoadingDialogCoroutine(this@YLBioViewModel, null) as suspend CoroutineScope.() -> Any?)
        }
    }

    companion object {
        private const val TAG = "YLBioViewModel"
    }
}
