/*
 * Hands each history list the flow emits to updateHistory; suspends until the flow ends or is
 * cancelled.
 */
package notification.jobs

import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel

// 通知履歴の変化を ViewModel のセルに反映し続ける（戻らない）
suspend fun collectNotificationState(viewModel: YLNotificationViewModel) {
    viewModel.notificationHistory().collect { items -> viewModel.updateHistory(items) }
}
