package li.yapp.sdk.features.healthcare.presentation.viewmodel

import android.content.Context
import android.os.RemoteException
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.healthcare.loadHealthCare
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase
import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState

/**
 * The step-count screen: its settings from the server and today's and past steps from Health
 * Connect.
 *
 * @param screenUid the feature id of the screen, the last part of its link
 */
@HiltViewModel(assistedFactory = HealthCareViewModel.Factory::class)
class HealthCareViewModel @AssistedInject constructor(
    @Assisted screenUid: String?,
    savedStateHandle: SavedStateHandle,
    application: BaseApplication,
    val useCase: HealthCareUseCase,
) : AndroidViewModel(application) {

    @AssistedFactory
    interface Factory {
        fun create(screenUid: String?): HealthCareViewModel
    }

    val featureId: String = screenUid.orEmpty()

    val context: Context
        get() = getApplication()

    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Loading)

    /** One of HealthConnectClient's SDK_* statuses, read on each load. */
    val sdkState = MutableStateFlow<Int?>(null)

    @Suppress("PropertyName")
    val _navigationTitle = MutableSharedFlow<String>(replay = 1)
    val navigationTitle: SharedFlow<String> = _navigationTitle

    val state: StateFlow<HealthCareState> = combine(loadingState, sdkState) { loading, sdk ->
        HealthCareState(loading, sdk)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, HealthCareState())

    init {
        reload()
    }

    fun reload() {
        viewModelScope.launch {
            loadHealthCare(this@HealthCareViewModel)
        }
    }

    /**
     * Health Connect answers a read over its request quota with a RemoteException telling so.
     */
    fun isApiQuotaExceededException(exception: Throwable): Boolean =
        exception is RemoteException && exception.message?.contains("quota", ignoreCase = true) == true
}
