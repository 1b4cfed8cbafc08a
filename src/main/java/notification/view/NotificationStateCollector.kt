/*
 * Collects the state endlessly, so it only ends by cancellation or an exception.
 */
package notification.view

import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment

// ViewModel の state を収集し続ける（戻らない）
public suspend fun collectNotificationState(fragment: YLNotificationFragment): Nothing {
    fragment.viewModel.state.collect(NotificationStateFlowCollector(fragment))
}
