package notification.view

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel

/**
 * 通知一覧の読み込み状態を画面に反映する: the progress while loading, a snackbar when a cached
 * history is shown, and the error view (reload or back) when nothing could be loaded.
 */
class NotificationStateFlowCollector(private val fragment: YLNotificationFragment) :
    FlowCollector<YLNotificationViewModel.UiState> {
    override suspend fun emit(value: YLNotificationViewModel.UiState) {
        val binding = fragment.binding
        when (value) {
            YLNotificationViewModel.UiState.Loading -> {
                binding.progress.visibility = View.VISIBLE
            }
            is YLNotificationViewModel.UiState.Success -> {
                binding.progress.visibility = View.GONE
                value.cacheErrorType?.let { fragment.showReloadDataErrorSnackbar(it) }
            }
            is YLNotificationViewModel.UiState.Error -> {
                binding.progress.visibility = View.GONE
                // Action 0 hides the error and reloads; action 1 goes back.
                fragment.showErrorView(
                    value.errorType,
                    ErrorActionType.fromErrorType(
                        value.errorType,
                        NotificationFragmentAction(fragment, 0),
                        NotificationFragmentAction(fragment, 1),
                    ),
                )
            }
        }
    }
}
