/*
 * Loads the legal data through the use case and exposes it as a state flow that the fragment
 * renders. The state starts at Initial and, on each reload, moves to Loading and then to Success
 * or Error. A successful load also emits on a separate shared flow: the cached load's error when
 * the data came from the cache, or null when it did not.
 */
package li.yapp.sdk.features.legal.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.legal.domain.entity.LegalData
import li.yapp.sdk.features.legal.domain.usecase.LegalUseCase

/**
 * 規約画面: the app's legal documents ([status]) and the error of a load answered from the cache
 * ([showCacheError]).
 */
@HiltViewModel
class LegalViewModel @Inject constructor(
    private val useCase: LegalUseCase,
) : ViewModel() {

    sealed class Status {
        data object Initial : Status()
        data object Loading : Status()
        data class Success(val data: LegalData) : Status()
        data class Error(val errorType: ErrorType) : Status()
    }

    /**
     * Initial lasts only until the first reload, and the fragment checks for it so that it loads
     * once per view model rather than once per view.
     */
    private val _status = MutableStateFlow<Status>(Status.Initial)
    val status: StateFlow<Status> = _status.asStateFlow()

    /** No replay: a cache error emitted while nothing collects is dropped. */
    private val _showCacheError = MutableSharedFlow<ErrorType?>()
    val showCacheError: SharedFlow<ErrorType?> = _showCacheError.asSharedFlow()

    fun reloadData() {
        _status.value = Status.Loading
        viewModelScope.launch {
            useCase.getLegalData()
                .onSuccess { cacheable ->
                    _status.value = Status.Success(cacheable.get())
                    // This runs after the status is set, so the data is on screen before any cache
                    // error is handled.
                    _showCacheError.emit(cacheable.exception?.let { ErrorType.fromNetWorkError(it) })
                }
                .onFailure { _status.value = Status.Error(ErrorType.fromNetWorkError(it)) }
        }
    }
}
