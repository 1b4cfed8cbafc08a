/*
 * Turns FavoriteUseCase results into a UiState flow and a flow of reload errors. reloadData reads
 * the state when it is called. Without a shown list it moves to Loading, and a failure becomes
 * Error. With a shown list the list stays, and a failure goes to reloadSnackBarError instead.
 * emptyMessageColor follows the list title colour of the app's design settings.
 */
package li.yapp.sdk.features.favorite.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase

/**
 * お気に入り画面: the favourite ids saved on the server.
 */
@HiltViewModel
class FavoriteViewModel @Inject constructor(
    applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    private val favoriteUseCase: FavoriteUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow<UiState>(UiState.Initial)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** A reload that failed while a list was shown; the list stays. */
    private val _reloadSnackBarError = MutableSharedFlow<ErrorType>()
    /**
     * Has no replay or buffer. An error emitted while nothing collects is dropped, and emit waits
     * until every collector has received it.
     */
    val reloadSnackBarError: SharedFlow<ErrorType> = _reloadSnackBarError.asSharedFlow()

    val emptyMessageColor: Flow<Int> = applicationDesignSettingsUseCase.observe().map {
        it.list.titleColor
    }

    fun reloadData() {
        // Read before the launch: a Success shown now decides the failure path, even if the state
        // changes later.
        val shown = uiState.value as? UiState.Success
        if (shown == null) _uiState.value = UiState.Loading
        viewModelScope.launch {
            favoriteUseCase.getFavoriteIds()
                .onSuccess { cacheable ->
                    _uiState.value = UiState.Success(cacheable.get())
                    // Cached ids: the server could not be reached.
                    cacheable.exception?.let { _reloadSnackBarError.emit(ErrorType.fromNetWorkError(it)) }
                }
                .onFailure { t ->
                    val errorType = ErrorType.fromNetWorkError(t)
                    // For example, a Success list followed by a failed reload keeps the list and
                    // emits the error; from Initial, the same failure becomes Error.
                    if (shown != null) {
                        _reloadSnackBarError.emit(errorType)
                    } else {
                        _uiState.value = UiState.Error(errorType)
                    }
                }
        }
    }

    /**
     * Initial lasts until the first reloadData. Success may hold an empty list, which shows the
     * empty message.
     */
    sealed class UiState {
        data object Initial : UiState()
        data object Loading : UiState()
        data class Success(val data: List<String>) : UiState()
        data class Error(val errorType: ErrorType) : UiState()
    }
}
