/*
 * Loads video data for one request URL and publishes load progress as a state flow that starts at
 * Initial. reloadData creates a main-thread coroutine scope on first use, emits Loading, awaits
 * the use case, then emits Success or Error, and onCleared cancels that scope. A second shared
 * flow carries an error type taken from an exception attached to a successful result, and it is
 * reset to null at the start of each load.
 */
package li.yapp.sdk.features.video.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import androidx.lifecycle.ViewModel

import com.newrelic.agent.android.instrumentation.LogInstrumentation

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.domain.usecase.YLVideoUseCase

internal class YLVideoViewModel @AssistedInject constructor(
    private val useCase: YLVideoUseCase,
    @Assisted private val requestUrl: String
) : ViewModel() {

    sealed class Status {
        data object Initial : Status()
        data object Loading : Status()
        data class Success(val data: YLVideoData) : Status()
        data class Error(val errorType: ErrorType) : Status()
    }

    // Created on the first reload and cancelled in onCleared.
    private var job: CoroutineScope? = null
    private val _status = MutableStateFlow<Status>(Status.Initial)
    val status = _status.asStateFlow()

    /**
     * Has no replay buffer, so a value emitted while nothing is collecting is dropped rather than
     * stored.
     */
    private val _cacheErrorType = MutableSharedFlow<ErrorType?>()
    val cacheErrorType = _cacheErrorType.asSharedFlow()

    /**
     * Keeps this default until a load succeeds, then takes the play type of the loaded data.
     */
    var youtubePlayType = YLVideoData.YoutubePlayType.YOUTUBE_APP
        private set

    @AssistedFactory
    interface Factory {
        fun create(requestUrl: String): YLVideoViewModel
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope stops any load still running, so nothing is emitted after the view
        // model is cleared.
        job?.cancel()
        job = null
    }

    /**
     * The scope is reused across calls, so a new call starts another load without stopping one
     * already running.
     */
    fun reloadData() {
        (job ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            .also { job = it }).launch {
            _status.emit(Status.Loading)
            _cacheErrorType.emit(null)
            val list = useCase.requestList(requestUrl)
            list.onSuccess {
                val data = it.get()
                _status.emit(Status.Success(data))
                // Emits null when the successful result carries no exception.
                _cacheErrorType.emit(
                    it.exception?.let { exception -> ErrorType.fromNetWorkError(exception) }
                )
                youtubePlayType = data.youtubePlayType
            }.onFailure {
                LogInstrumentation.e(TAG, "[reloadData][error] error.message=${it.message}", it)
                _status.emit(Status.Error(ErrorType.fromNetWorkError(it)))
            }
        }
    }

    companion object {
        private const val TAG = "YLVideoFragment"
    }
}
