/*
 * Logs the opened item's id and the given date, then marks the item read through the view model;
 * the date is only logged.
 */
package notification.jobs

import java.util.Date
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel

// 開いた通知を既読として一覧に反映する
fun recordNotificationOpen(viewModel: YLNotificationViewModel, item: NotificationItem, date: Date) {
    LogInstrumentation.v(YLNotificationViewModel.TAG, "[recordNotificationOpen] id=${item.id} date=$date")
    viewModel.markRead(item)
}
