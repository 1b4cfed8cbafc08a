package li.yapp.sdk.features.photo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase

/**
 * The photos of album [photoId] in the album list [groupId]: the load [status], the album once
 * loaded ([photoDetailInfo]) and the error of a load answered from the cache ([showCacheError],
 * null when none).
 */
@HiltViewModel(assistedFactory = YLPhotoDetailViewModel.Factory::class)
class YLPhotoDetailViewModel @AssistedInject constructor(
    @Assisted("groupId") val groupId: String,
    @Assisted("photoId") val photoId: String,
    val useCase: YLPhotoUseCase,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(@Assisted("groupId") groupId: String, @Assisted("photoId") photoId: String): YLPhotoDetailViewModel
    }

    sealed class Status {
        data object Loading : Status()
        data class Success(val data: YLPhotoDetailInfo) : Status()
        data class Error(val errorType: ErrorType) : Status()
    }

    @Suppress("PropertyName")
    internal val _status = MutableStateFlow<Status>(Status.Loading)
    val status: StateFlow<Status> = _status

    @Suppress("PropertyName")
    internal val _showCacheError = MutableStateFlow<ErrorType?>(null)
    val showCacheError: StateFlow<ErrorType?> = _showCacheError

    /** The album of each successful load or of [setData]. */
    val photoDetailInfo: Flow<YLPhotoDetailInfo> =
        status.filterIsInstance<Status.Success>().map { it.data }

    /** Each cache error, without the clearing nulls. */
    val cacheError: Flow<ErrorType> = showCacheError.filterNotNull()

    /** Shows [info] as loaded without asking the server (photos handed over by the caller). */
    fun setData(info: YLPhotoDetailInfo) {
        _status.value = Status.Success(info)
    }

    /** Loads the album again, showing Loading first. */
    fun reloadData() {
        viewModelScope.launch {
            ReloadPhotoDetailTask(this@YLPhotoDetailViewModel)()
        }
    }

    companion object {
        const val TAG = "YLPhotoDetailViewModel"
    }
}
