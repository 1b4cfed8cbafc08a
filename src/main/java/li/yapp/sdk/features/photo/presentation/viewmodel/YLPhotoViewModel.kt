/*
 * Keeps the load state of one photo tab's album list for the screen. The tab id comes through the
 * assisted factory at creation, and the use case comes by injection. Each reload runs in
 * viewModelScope, so it is cancelled when the view model is cleared. Screens read two read-only
 * state flows; the mutable flows behind them are internal, so code in the same module can set
 * them.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase

/**
 * The album list of the photo tab [photoId]: its load [status] and the error of a load answered
 * from the cache ([showCacheError], null when none).
 */
@HiltViewModel(assistedFactory = YLPhotoViewModel.Factory::class)
class YLPhotoViewModel @AssistedInject constructor(
    @Assisted val photoId: String,
    val useCase: YLPhotoUseCase,
) : ViewModel() {

    /**
     * Hilt builds the view model through this factory, supplying photoId for each screen and
     * injecting the rest.
     */
    @AssistedFactory
    interface Factory {
        fun create(photoId: String): YLPhotoViewModel
    }

    /**
     * The state starts as Loading; Success carries the loaded album info, and Error carries the
     * type of error to show.
     */
    sealed class Status {
        data object Loading : Status()
        data class Success(val data: YLPhotoInfo) : Status()
        data class Error(val errorType: ErrorType) : Status()
    }

    @Suppress("PropertyName")
    internal val _status = MutableStateFlow<Status>(Status.Loading)
    val status: StateFlow<Status> = _status

    @Suppress("PropertyName")
    internal val _showCacheError = MutableStateFlow<ErrorType?>(null)
    val showCacheError: StateFlow<ErrorType?> = _showCacheError

    /** Loads the album list again, showing Loading first. */
    fun reloadData() {
        viewModelScope.launch {
            ReloadPhotoTask(this@YLPhotoViewModel)()
        }
    }

    companion object {
        const val TAG = "YLPhotoViewModel"
    }
}
