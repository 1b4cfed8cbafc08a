package li.yapp.sdk.features.notification.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

/**
 * 通知ダイアログのViewModel: the notification shown and what the user chose to do with it.
 */
class YLNotificationDialogViewModel(val notificationItem: NotificationItem) : ViewModel() {

    /** What the user chose: close the dialog, or open the notification's page. */
    enum class State {
        CANCEL,
        DETAIL,
    }

    private val _state = MutableStateFlow<State?>(null)

    /** Null until the user chooses. */
    val state: StateFlow<State?> = _state.asStateFlow()

    fun onClickCloseButton() {
        _state.value = State.CANCEL
    }

    fun onClickDetailButton() {
        _state.value = State.DETAIL
    }

    /** Makes the dialog's view model for [notificationItem]. */
    class Factory(private val notificationItem: NotificationItem) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            YLNotificationDialogViewModel(notificationItem) as T
    }
}
