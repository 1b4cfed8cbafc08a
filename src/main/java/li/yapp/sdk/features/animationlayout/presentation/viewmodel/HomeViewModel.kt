/*
 * Loads the animation layout's settings JSON through the use case and publishes the result as a
 * State flow, with recoverable errors sent separately as one-off snackbar events. A fetch first
 * moves the state to Loading, then to Loaded or Error. When an earlier load succeeded, a failed
 * reload restores that JSON and only emits an error event. Work runs in a lazily created
 * main-thread scope that onCleared cancels.
 */
package li.yapp.sdk.features.animationlayout.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutUseCase

class HomeViewModel @AssistedInject constructor(
    @Assisted private val functionId: String,
    @Assisted private val animationId: String,
    @Assisted private val sku: String,
    private val useCase: AnimationLayoutUseCase,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(
            functionId: String,
            animationId: String,
            sku: String,
        ): HomeViewModel
    }

    private var scope: CoroutineScope? = null

    /**
     * コルーチンスコープ
     */
    fun getCoroutineScope(): CoroutineScope {
        // The scope is created on first use with a SupervisorJob on Dispatchers.Main.immediate, so
        // one failed child does not cancel the scope; after onCleared clears it, a later call
        // builds a new one.
        return scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).apply {
            scope = this
        }
    }

    private val _state = MutableStateFlow<State>(value = State.Initial)

    val state = _state.asStateFlow()

    /**
     * With no replay, error events emitted while nothing collects are not kept.
     */
    private val _reloadSnackBarError = MutableSharedFlow<ErrorType?>()
    val reloadSnackBarError: SharedFlow<ErrorType?> = _reloadSnackBarError.asSharedFlow()

    /**
     * メインJSON取得処理
     */
    fun fetchLayoutJSON() {
        // The previous JSON is captured before the state switches to Loading, since after that it
        // can no longer be read from state.
        val current = state.value as? State.Loaded
        val backUpJSON = current?.homeJSON
        _state.value = State.Loading
        getCoroutineScope().launch {
            val result = useCase.fetchSettingsJSON(functionId, animationId, sku)
            if (result.isSuccess) {
                val json = result.getOrThrow().get()
                _state.value = State.Loaded(homeJSON = json)
                // A successful result may still carry an exception; the loaded JSON is shown and
                // the error is reported as a snackbar event.
                result.getOrThrow().exception?.let { exception ->
                    _reloadSnackBarError.emit(ErrorType.fromNetWorkError(exception))
                }
            }
            result.exceptionOrNull()?.let { throwable ->
                Log.e(TAG, "[reloadData] e.getMessage()=" + throwable.message, throwable)
                val errorType = ErrorType.fromNetWorkError(throwable)
                // A failed reload keeps the last loaded JSON on screen; only a load with no
                // earlier data ends in Error.
                if (backUpJSON != null) {
                    _state.value = State.Loaded(homeJSON = backUpJSON)
                    _reloadSnackBarError.emit(errorType)
                } else
                _state.value = State.Error(errorType = errorType)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        getCoroutineScope().cancel()
        scope = null
    }

    sealed class State {

        data object Initial : State()

        data object Loading : State()

        data class Error(val errorType: ErrorType) : State()

        data class Loaded(
            val homeJSON: YLHomeJSON,
        ) : State()
    }

    companion object {
        private val TAG = "HomeViewModel"
    }
}
