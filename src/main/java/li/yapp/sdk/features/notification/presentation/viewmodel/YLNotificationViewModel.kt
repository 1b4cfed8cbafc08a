package li.yapp.sdk.features.notification.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase
import li.yapp.sdk.features.notification.presentation.entity.YLNotificationCell
import notification.jobs.observeNotificationStateJob
import notification.jobs.sendNotificationOpenEventJob

/**
 * 通知履歴画面のViewModel: the history of the notifications (newest first) with their read marks,
 * the screen's title and the loading state. Opening a notification marks it read and asks the
 * screen to show it.
 */
class YLNotificationViewModel(
    private val notificationHistoryScreenLayoutUseCase: NotificationHistoryScreenLayoutUseCase,
    private val notificationHistoryUseCase: NotificationHistoryUseCase,
    val readNotificationUseCase: ReadNotificationUseCase,
    getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    val application: Application,
    val mainDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** The loading state of the history. */
    sealed class UiState {
        data object Loading : UiState()

        /** Loaded; [cacheErrorType] tells why a cached history is shown, or null when it is fresh. */
        data class Success(val cacheErrorType: ErrorType?) : UiState()

        /** Nothing could be loaded. */
        data class Error(val errorType: ErrorType) : UiState()
    }

    internal val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = _uiState.asStateFlow()

    private val _cells = MutableStateFlow<List<YLNotificationCell>?>(null)

    /** The history rows; null until the history is first known. */
    val cells: StateFlow<List<YLNotificationCell>?> = _cells.asStateFlow()

    private val _title = MutableStateFlow<String?>(null)

    /** The title of the tab the history is shown in; null until known. */
    val title: StateFlow<String?> = _title.asStateFlow()

    /** The notifications the user opened, to be shown. */
    private val _openedNotification = MutableSharedFlow<NotificationItem>(extraBufferCapacity = 1)
    val openedNotification: SharedFlow<NotificationItem> = _openedNotification.asSharedFlow()

    /** Colour of the message shown when there is no notification. */
    val emptyMessageColor: Flow<Int> = getApplicationDesignSettingsUseCase.observe().map {
        it.list.titleColor
    }

    init {
        viewModelScope.launch { observeNotificationStateJob(this@YLNotificationViewModel) }
    }

    fun scope(): CoroutineScope = viewModelScope

    /** The latest history, newest first. */
    fun notificationHistory(): Flow<List<NotificationItem>> = notificationHistoryUseCase.observeHistory()

    /** Loads the title of the tab at [tabUrl] and the history again. */
    fun reloadData(tabUrl: String) {
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            if (_title.value == null) {
                notificationHistoryScreenLayoutUseCase.fetchLayout(tabUrl)
                    .onSuccess { _title.value = it }
                    .onFailure { LogInstrumentation.w(TAG, "[reloadData][fetchLayout][error] error.message=${it.message}") }
            }
            val result = withContext(ioDispatcher) { notificationHistoryUseCase.sync() }
            result.onSuccess { cacheable ->
                // A cached history is shown with the reason it could not be refreshed.
                val exception = cacheable.exception
                val cacheErrorType = when {
                    exception != null -> ErrorType.fromNetWorkError(exception)
                    cacheable.isCache || !YLNetworkUtil.isOnline(application) -> ErrorType.NetworkError
                    else -> null
                }
                _uiState.value = UiState.Success(cacheErrorType)
            }.onFailure {
                LogInstrumentation.e(TAG, "[reloadData][sync][error] error.message=${it.message}", it)
                _uiState.value = UiState.Error(ErrorType.fromNetWorkError(it))
            }
        }
    }

    /** Publishes the history [items] as rows, each with its read mark. */
    suspend fun updateHistory(items: List<NotificationItem>) {
        val cells = items.map { item ->
            YLNotificationCell(
                item = item,
                isRead = readNotificationUseCase.isReadItem(item).getOrDefault(false),
                viewModel = this,
            )
        }
        withContext(mainDispatcher) {
            _cells.value = cells
        }
    }

    /** The user opened the notification of [cell]: it is recorded as read and shown. */
    fun onClickCell(cell: YLNotificationCell) {
        _openedNotification.tryEmit(cell.item)
        viewModelScope.launch(ioDispatcher) {
            sendNotificationOpenEventJob(this@YLNotificationViewModel, cell.item, Date())
        }
    }

    /** Marks the row of [item] read from now on. */
    fun markRead(item: NotificationItem) {
        _cells.value = _cells.value?.map { if (it.item.id == item.id) it.copy(isRead = true) else it }
    }

    companion object {
        const val TAG = "YLNotificationViewModel"
    }
}
